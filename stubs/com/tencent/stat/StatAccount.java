// Stand-in for the Tencent analytics SDK's com.tencent.stat.StatAccount (the SDK is not served by
// any registry here): a user account that an AccountEvent reports.
package com.tencent.stat;

import org.json.JSONException;
import org.json.JSONObject;

public class StatAccount {
    private final String account;

    public StatAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String toJsonString() throws JSONException {
        return new JSONObject().put("a", account).toString();
    }
}
