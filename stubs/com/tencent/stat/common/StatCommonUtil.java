// Stand-in for the Tencent analytics SDK's com.tencent.stat.common.StatCommonUtil (the SDK is not
// served by any registry here).
package com.tencent.stat.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.stat.StatMultiAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class StatCommonUtil {
    /**
     * Writes the accounts under "acs", each under its type's name.
     */
    public static void putAccounts(JSONObject json, Map<StatMultiAccount.AccountType, StatMultiAccount> accounts)
            throws JSONException {
        JSONObject acs = new JSONObject();
        for (Map.Entry<StatMultiAccount.AccountType, StatMultiAccount> entry : accounts.entrySet()) {
            acs.put(entry.getKey().name(), entry.getValue().getAccount());
        }
        json.put("acs", acs);
    }

    /**
     * True for a new client: the app has not been updated since it was installed.
     */
    public static boolean shouldReportNcts(Context context) {
        try {
            PackageInfo info = packageInfo(context);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
