/*
 * Builds a session environment event. It adds a one-time "hs" marker, the user type, an optional
 * config and an "ncts" flag, then lets an EnvInfo built from the same context encode its fields
 * into the JSON. Subclasses can add the app version through addAppInfo.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatSpecifyReportedInfo;
import com.tencent.stat.common.EnvInfo;
import com.tencent.stat.common.StatCommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEvent extends BaseEvent
{
    /**
     * This field is static, so it is shared by every SessionEvent and subclass instance. Once it
     * is cleared, no later event writes "hs" for as long as the class stays loaded.
     */
    private static int firstReportFlag = 1;

    private JSONObject config = null;

    private EnvInfo envHelper;

    @Override
    public EventType getType()
    {
        return EventType.SESSION_ENV;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException
    {
        // Only the first session event of this process carries the flag
        if (firstReportFlag == 1)
        {
            json.put("hs", firstReportFlag);
            firstReportFlag = 0;
        }
        if (user != null)
        {
            json.put("ut", user.getUserType());
        }
        if (config != null)
        {
            json.put("cfg", config);
        }
        if (StatCommonUtil.shouldReportNcts(context))
        {
            json.put("ncts", 1);
        }

        envHelper.encode(json, null);
        return true;
    }

    protected void addAppInfo(JSONObject json)
    {
        // Any failure while reading or writing the version is printed and swallowed, which leaves
        // "app" unset.
        try
        {
            String newAppVerName = StatCommonUtil.getAppVersion(context);
            json.put("app", newAppVerName);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public SessionEvent(Context ctx, int id, JSONObject config, StatSpecifyReportedInfo info)
    {
        super(ctx, id, info);
        this.envHelper = new EnvInfo(ctx);

        this.config = config;
    }
}
