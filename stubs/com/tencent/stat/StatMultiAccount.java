// Stand-in for the Tencent analytics SDK's com.tencent.stat.StatMultiAccount (the SDK is not served
// by any registry here): one of a user's accounts, by type, that an AccountEvent reports.
package com.tencent.stat;

public class StatMultiAccount {
    private final String account;

    public StatMultiAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public enum AccountType {
        PHONE, QQ, WECHAT, EMAIL, OTHER
    }
}
