// Stand-in for the Tencent analytics SDK's com.tencent.stat.StatService (the SDK is not served by any
// registry here). It builds the SDK's events (com.tencent.stat.event), queues each one's report, the
// event's JSON with its type and the app key, and hands the queue to the report server's stand-in on
// commitEvents.
package com.tencent.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.stat.event.BaseEvent;
import com.tencent.stat.event.CustomEvent;
import com.tencent.stat.event.SessionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StatService {
    private static final List<String> reports = new ArrayList<>();
    private static final Map<CustomEvent.EventPayload, Long> eventBegins = new HashMap<>();
    private static final Map<String, Long> pageBegins = new HashMap<>();
    private static String appKey;
    private static int sessionId;

    public static synchronized void startStatService(Context context, String appkey, String version)
            throws MtaSDkException {
        if (appkey == null || appkey.trim().isEmpty()) {
            throw new MtaSDkException("appkey is empty");
        }
        appKey = appkey;
        sessionId = (int) (System.currentTimeMillis() / 1000);
        report(new SessionEvent(context, sessionId, null, null));
    }

    public static synchronized void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        report(kvEvent(context, eventId, properties));
    }

    public static synchronized void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        eventBegins.put(new CustomEvent.EventPayload(eventId, null, properties), SystemClock.elapsedRealtime());
    }

    public static synchronized void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        CustomEvent event = kvEvent(context, eventId, properties);
        Long begin = eventBegins.remove(event.getPayload());
        if (begin != null) {
            event.setDuration((SystemClock.elapsedRealtime() - begin) / 1000.0);
            report(event);
        }
    }

    public static synchronized void trackBeginPage(Context context, String pageName) {
        pageBegins.put(pageName, SystemClock.elapsedRealtime());
    }

    public static synchronized void trackEndPage(Context context, String pageName) {
        Long begin = pageBegins.remove(pageName);
        if (begin != null) {
            CustomEvent event = new CustomEvent(context, sessionId, pageName, null);
            event.setDuration((SystemClock.elapsedRealtime() - begin) / 1000.0);
            report(event);
        }
    }

    /**
     * Hands at most maxNumber queued reports to the report server, or all of them when maxNumber
     * is not positive.
     */
    public static synchronized void commitEvents(Context context, int maxNumber) {
        int count = maxNumber > 0 ? Math.min(maxNumber, reports.size()) : reports.size();
        List<String> sent = new ArrayList<>(reports.subList(0, count));
        reports.subList(0, count).clear();
        StatReportServer.receive(sent);
    }

    private static CustomEvent kvEvent(Context context, String eventId, Properties properties) {
        CustomEvent event = new CustomEvent(context, sessionId, eventId, null);
        event.getPayload().keyValues = new JSONObject(properties);
        return event;
    }

    private static void report(BaseEvent event) {
        try {
            JSONObject json = event.toJson();
            json.put("ky", appKey);
            reports.add(json.toString());
        } catch (JSONException e) {
            Log.e(StatReportServer.TAG, "event not reported", e);
        }
    }
}
