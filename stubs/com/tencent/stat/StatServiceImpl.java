// Stand-in for the Tencent analytics SDK's com.tencent.stat.StatServiceImpl (the SDK is not served
// by any registry here): holds the common key-values that every key-value event of an event id
// carries (CustomEvent merges them).
package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StatServiceImpl {
    static final Map<String, Properties> commonKeyValues = new HashMap<>();

    public static synchronized Properties getCommonKeyValueForKVEvent(String eventId) {
        return commonKeyValues.get(eventId);
    }
}
