/*
 * Extends the session event payload with the app version and a fixed "ft" value of 1, reported as
 * a ONCE-type event.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatSpecifyReportedInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OnceEvent extends SessionEvent
{
    @Override
    public EventType getType()
    {
        return EventType.ONCE;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException
    {
        // The parent call runs first, and it also consumes the shared first-report flag.
        super.addToJson(json);
        addAppInfo(json);
        json.put("ft", 1);
        return true;
    }

    public OnceEvent(Context ctx, int id, JSONObject config, StatSpecifyReportedInfo info)
    {
        super(ctx, id, config, info);
    }
}
