// Stand-in for the Tencent analytics SDK's com.tencent.stat.common.EnvInfo (the SDK is not served by
// any registry here): the device and app fields that a session report carries.
package com.tencent.stat.common;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class EnvInfo {
    private final Context context;

    public EnvInfo(Context context) {
        this.context = context;
    }

    /**
     * Writes the OS version, device model, app package and language, and the name of the given
     * thread, if any.
     */
    public void encode(JSONObject json, Thread thread) throws JSONException {
        json.put("os", Build.VERSION.RELEASE);
        json.put("sv", Build.VERSION.SDK_INT);
        json.put("md", Build.MODEL);
        json.put("pn", context.getPackageName());
        json.put("lg", Locale.getDefault().toLanguageTag());
        if (thread != null) {
            json.put("tn", thread.getName());
        }
    }
}
