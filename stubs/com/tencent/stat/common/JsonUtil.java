// Stand-in for the Tencent analytics SDK's com.tencent.stat.common.JsonUtil (the SDK is not served by
// any registry here).
package com.tencent.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * Puts the value only when it is neither null nor empty.
     */
    public static void jsonPut(JSONObject json, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            json.put(key, value);
        }
    }
}
