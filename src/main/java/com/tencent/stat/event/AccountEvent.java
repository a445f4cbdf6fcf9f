/*
 * Reports account information as an ADDITION-type event. Depending on the constructor used, it
 * holds either a single account or a map of accounts keyed by type, and writes whichever is
 * present into the outgoing JSON.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatAccount;
import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatMultiAccount.AccountType;
import com.tencent.stat.StatSpecifyReportedInfo;
import com.tencent.stat.common.JsonUtil;
import com.tencent.stat.common.StatCommonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountEvent extends BaseEvent
{
    /**
     * Only the single-account constructor sets this. Otherwise it stays null, and addToJson then
     * skips the "qq" and "acc" keys.
     */
    private StatAccount account = null;

    private Map<AccountType, StatMultiAccount> multiAccounts = null;

    public AccountEvent(Context ctx, int id, StatAccount account, StatSpecifyReportedInfo info)
    {
        super(ctx, id, info);
        this.account = account;
    }

    public AccountEvent(Context ctx, int id, Map<AccountType, StatMultiAccount> map, StatSpecifyReportedInfo info)
    {
        super(ctx, id, info);
        multiAccounts = map;
    }

    @Override
    public EventType getType()
    {
        return EventType.ADDITION;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException
    {
        // The two fields are checked independently, although each constructor fills only one of
        // them.
        if (account != null)
        {
            JsonUtil.jsonPut(json, "qq", account.getAccount());
            json.put("acc", account.toJsonString());
        }
        if (multiAccounts != null)
        {
            StatCommonUtil.putAccounts(json, multiAccounts);
        }
        return true;
    }
}
