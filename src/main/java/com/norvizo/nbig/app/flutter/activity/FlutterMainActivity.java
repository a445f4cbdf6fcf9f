/*
 * Hosts the Flutter UI and, once the embedding is set up, wires four native plugins onto it so
 * that Dart calls on their channels reach Java handlers.
 */
package com.norvizo.nbig.app.flutter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norvizo.nbig.app.flutter.channels.ImagePickerPlugin;
import com.norvizo.nbig.app.flutter.channels.MobileAnalysisPlugin;
import com.norvizo.nbig.app.flutter.channels.NativeUtilsPlugin;
import com.norvizo.nbig.app.flutter.channels.RenderFastPlugin;

import io.flutter.app.FlutterFragmentActivity;

/**
 * The Flutter main page. The Dart side reaches the native code through the four channels
 * registered here.
 */
public class FlutterMainActivity extends FlutterFragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each plugin gets its own registrar, keyed by its class name; the registrars share this
        // page's messenger, which is where the tests send their calls.
        ImagePickerPlugin.registerWith(registrarFor(ImagePickerPlugin.class.getName()));
        MobileAnalysisPlugin.register(registrarFor(MobileAnalysisPlugin.class.getName()));
        NativeUtilsPlugin.register(registrarFor(NativeUtilsPlugin.class.getName()));
        RenderFastPlugin.register(registrarFor(RenderFastPlugin.class.getName()));
    }
}
