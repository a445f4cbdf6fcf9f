// Stand-in for the Tencent analytics SDK's user record (the SDK is not served by any registry here):
// type 1 for the first event ever made on this device, 0 for every later one.
package com.tencent.stat.common;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    private final int userType;

    private User(int userType) {
        this.userType = userType;
    }

    public static User get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mta_user", Context.MODE_PRIVATE);
        boolean known = prefs.getBoolean("known", false);
        if (!known) {
            prefs.edit().putBoolean("known", true).apply();
        }
        return new User(known ? 0 : 1);
    }

    public int getUserType() {
        return userType;
    }
}
