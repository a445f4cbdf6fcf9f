// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger, which joins the Dart
// side to the platform side. Here the Dart side's part is send(): it delivers a method call to the
// handler registered under a channel name, and the handler answers through the given Result.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            // A handler's exception reaches send's caller; Flutter's MethodChannel answers Dart
            // with an error instead.
            handler.onMethodCall(call, result);
        }
    }
}
