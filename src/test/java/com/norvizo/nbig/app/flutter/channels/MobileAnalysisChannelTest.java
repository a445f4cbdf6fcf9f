/*
 * Tests the mobile_analysis channel end to end: events recorded through the channel stay queued
 * until commitEvent, and the reports then written to the log are parsed as JSON and checked.
 */
package com.norvizo.nbig.app.flutter.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MobileAnalysisChannelTest extends AppTest {

    /**
     * Each log line under the report tag is parsed as one JSON report, in the order it was logged.
     */
    private static List<JSONObject> reports() throws Exception {
        List<JSONObject> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MtaReportServer")) {
            reports.add(new JSONObject(item.msg));
        }
        return reports;
    }

    @Test
    public void eventsAreReportedOnCommit() throws Exception {
        FlutterMainActivity page = flutterPage();
        assertTrue(call(page, "mobile_analysis", "init", "appkey", "AKEY").answered);
        // An empty appkey gives an error whose details name the appkey field.
        assertTrue(String.valueOf(call(page, "mobile_analysis", "init", "appkey", "").errorDetails).contains("appkey："));

        call(page, "mobile_analysis", "clickAnalysis", "name", "open_door", "phone", "13800000000");
        call(page, "mobile_analysis", "timeAnalysis", "isbegin", true, "name", "unlock", "phone", "13800000000");
        // Three seconds of main looper time pass between the begin and end of the timed event,
        // which is why its report carries a duration of 3.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        call(page, "mobile_analysis", "timeAnalysis", "isbegin", false, "name", "unlock", "phone", "13800000000");
        assertTrue(call(page, "mobile_analysis", "pagerAnalysis", "state", true, "name", "home").answered);
        assertTrue(call(page, "mobile_analysis", "pagerAnalysis", "state", false, "name", "home").answered);
        // Nothing is logged before commitEvent.
        assertTrue(reports().isEmpty());

        call(page, "mobile_analysis", "commitEvent");
        List<JSONObject> reports = reports();
        // Counted from the end of the log: the click report is third from last and the timed
        // report second from last.
        JSONObject click = reports.get(reports.size() - 3);
        assertEquals("click", click.getString("ei"));
        assertEquals("open_door", click.getJSONObject("kv").getString("clickEventName"));
        assertEquals("13800000000", click.getJSONObject("kv").getString("phone"));
        JSONObject time = reports.get(reports.size() - 2);
        assertEquals("time", time.getString("ei"));
        assertEquals(3.0, time.getDouble("du"), 0.001);

        assertTrue(call(page, "mobile_analysis", "share").notImplemented);
    }
}
