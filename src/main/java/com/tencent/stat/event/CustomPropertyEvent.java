/*
 * Carries a caller-set JSON object of custom properties as a CUSTOM_PROPERTY event, written under
 * "cp" only after setProperties has supplied one.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatSpecifyReportedInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPropertyEvent extends BaseEvent
{
    private JSONObject properties = null;

    public void setProperties(JSONObject p)
    {
        properties = p;
    }

    public CustomPropertyEvent(Context ctx, int id, StatSpecifyReportedInfo info)
    {
        super(ctx, id, info);
    }

    @Override
    public EventType getType()
    {
        return EventType.CUSTOM_PROPERTY;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException
    {
        if (properties != null)
        {
            json.put("cp", properties);
        }
        // Returns false whether or not the properties were written.
        return false;
    }
}
