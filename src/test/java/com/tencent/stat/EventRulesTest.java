/*
 * Tests how custom and session events are turned into JSON: which of key-values and array is
 * written, how shared key-values merge in, when the first-session flag appears and when a duration
 * is left out.
 */
package com.tencent.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvizo.nbig.app.AppTest;
import com.tencent.stat.event.CustomEvent;
import com.tencent.stat.event.SessionEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Properties;

public class EventRulesTest extends AppTest {

    private static CustomEvent event(String eventId, String[] array, Properties keyValues) {
        // The payload is built through EventPayload's constructor and its two fields are copied
        // onto the event, so the constructor's handling of a null array or null key-values is what
        // the tests see.
        CustomEvent event = new CustomEvent(RuntimeEnvironment.getApplication(), 1, eventId, null);
        CustomEvent.EventPayload payload = new CustomEvent.EventPayload(eventId, array, keyValues);
        event.getPayload().arrayValues = payload.arrayValues;
        event.getPayload().keyValues = payload.keyValues;
        return event;
    }

    private static Properties properties(String... keyValues) {
        Properties properties = new Properties();
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            properties.setProperty(keyValues[i], keyValues[i + 1]);
        }
        return properties;
    }

    @Test
    public void keyValuesWinOverTheArrayAndNeitherGivesEmptyKeyValues() throws Exception {
        JSONObject both = event("e", new String[]{"a"}, properties("k", "v")).toJson();
        assertEquals("v", both.getJSONObject("kv").getString("k"));
        assertFalse(both.has("ar"));
        assertEquals("[\"a\",\"b\"]", event("e", new String[]{"a", "b"}, null).toJson().getJSONArray("ar").toString());
        // With neither, kv is still written, as an empty object.
        assertEquals(0, event("e", null, null).toJson().getJSONObject("kv").length());
    }

    @Test
    public void commonKeyValuesMergeAndWinOverTheEventsOwn() throws Exception {
        // commonKeyValues is static, so it is cleared in finally to leave later tests unaffected.
        StatServiceImpl.commonKeyValues.put("click", properties("app", "nbig", "phone", "common"));
        try {
            JSONObject kv = event("click", null, properties("phone", "1", "page", "home")).toJson().getJSONObject("kv");
            assertEquals("nbig", kv.getString("app"));
            assertEquals("common", kv.getString("phone"));
            assertEquals("home", kv.getString("page"));
            // Empty own key-values still get both shared ones, so kv has 2 keys.
            assertEquals(2, event("click", null, properties()).toJson().getJSONObject("kv").length());
            // the array form takes no common key-values
            assertFalse(event("click", new String[]{"a"}, null).toJson().has("kv"));
        } finally {
            StatServiceImpl.commonKeyValues.clear();
        }
    }

    @Test
    public void onlyTheFirstSessionOfTheProcessCarriesHs() throws Exception {
        Field flag = SessionEvent.class.getDeclaredField("firstReportFlag");
        flag.setAccessible(true);
        // The static flag is set to 1 by reflection so this test does not depend on sessions made
        // earlier in the process.
        flag.set(null, 1);
        SessionEvent first = new SessionEvent(RuntimeEnvironment.getApplication(), 1, null, null);
        SessionEvent second = new SessionEvent(RuntimeEnvironment.getApplication(), 2, null, null);
        assertEquals(1, first.toJson().getInt("hs"));
        assertFalse(second.toJson().has("hs"));
    }

    @Test
    public void zeroDurationIsLeftOut() throws Exception {
        CustomEvent event = event("e", null, null);
        event.setDuration(0);
        // A zero duration writes no du field, while 1.5 is written as is.
        assertFalse(event.toJson().has("du"));
        event.setDuration(1.5);
        assertEquals(1.5, event.toJson().getDouble("du"), 0);
    }
}
