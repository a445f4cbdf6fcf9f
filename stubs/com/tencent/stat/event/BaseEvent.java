// Stand-in for the Tencent analytics SDK's com.tencent.stat.event.BaseEvent (the SDK is not served by
// any registry here): the base of the SDK's events under src/main/java, which write their own fields
// in addToJson.
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatSpecifyReportedInfo;
import com.tencent.stat.common.User;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent {
    protected Context context;
    protected User user;
    protected int sessionId;

    public BaseEvent(Context ctx, int id, StatSpecifyReportedInfo info) {
        this.context = ctx;
        this.sessionId = id;
        this.user = User.get(ctx);
    }

    public abstract EventType getType();

    public abstract boolean addToJson(JSONObject json) throws JSONException;

    /**
     * The event's report: its type, its session and what addToJson writes.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("et", getType().getValue());
        json.put("si", sessionId);
        addToJson(json);
        return json;
    }
}
