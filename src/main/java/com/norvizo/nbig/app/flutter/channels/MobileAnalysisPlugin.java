/*
 * Forwards analytics requests from Dart over a method channel to the StatService SDK, always using
 * the Context supplied at registration. register builds the channel and installs a single handler,
 * and onMethodCall picks a branch by method name and replies once per call. "init" is the only
 * branch that starts the SDK with an app key. "timeAnalysis" and "pagerAnalysis" each choose
 * between a begin and an end SDK call based on a boolean argument.
 */
package com.norvizo.nbig.app.flutter.channels;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Properties;

/**
 * 移动分析
 */
public class MobileAnalysisPlugin implements MethodChannel.MethodCallHandler {

    /**
     * This is the Activity passed in by register, and every StatService call in this class
     * receives it.
     */
    private Context context;

    public MobileAnalysisPlugin(Context context) {
        this.context = context;
    }

    public static void register(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.lookdoor.app.flutter.plugin/mobile_analysis");
        channel.setMethodCallHandler(new MobileAnalysisPlugin(registrar.activity()));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // A click is sent as the key-value event "click", with the button name stored under
        // clickEventName and the phone number under phone.
        if (call.method.equals("clickAnalysis")) {
            String name = call.argument("name");
            String phone = call.argument("phone");
            Properties properties = new Properties();
            properties.setProperty("clickEventName", name);
            properties.setProperty("phone", phone);
            StatService.trackCustomKVEvent(context, "click", properties);
            result.success(null);

        } else if (call.method.equals("timeAnalysis")) {
            Boolean isBegin = call.argument("isbegin");
            String name = call.argument("name");
            String phone = call.argument("phone");
            Properties properties = new Properties();
            properties.setProperty("phone", phone);
            properties.setProperty("eventName", name);
            // When isbegin is true, a timed "time" event is opened; otherwise it is closed. Begin
            // and end calls carry the same two property keys.
            if (isBegin) {
                StatService.trackCustomBeginKVEvent(context, "time", properties);
            } else {
                StatService.trackCustomEndKVEvent(context, "time", properties);
            }
            result.success(null);

        } else if (call.method.equals("pagerAnalysis")) {
            Boolean state = call.argument("state");
            String name = call.argument("name");
            // When state is true, the page named by name is begun; otherwise that page is ended.
            if (state) {
                StatService.trackBeginPage(context, name);
            } else {
                StatService.trackEndPage(context, name);
            }
            result.success(null);

        } else if (call.method.equals("commitEvent")) {
            StatService.commitEvents(context, -1);
            result.success(null);

        } else if (call.method.equals("init")) {
            String appkey = call.argument("appkey");
            try {
                // startStatService declares the checked MtaSDkException. On failure, Dart receives
                // an error with the Chinese label as its code, "500" as its message and the app
                // key as its details, and the key is also logged.
                StatService.startStatService(context, appkey, "3.4.7");
                result.success(null);
            } catch (MtaSDkException e) {
                result.error("MTA初始化异常", "500", "appkey：" + appkey);
                Log.e("MTA_LinLiShouWang", "初始化异常-" + appkey);
                e.printStackTrace();
            }

        } else {
            // Any other method name replies notImplemented, which the Dart side sees as a
            // MissingPluginException.
            result.notImplemented();
        }
    }
}
