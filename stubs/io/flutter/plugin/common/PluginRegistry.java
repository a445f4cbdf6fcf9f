// Stand-in for the Flutter engine's io.flutter.plugin.common.PluginRegistry: hands each plugin a
// Registrar with the host activity, the messenger and the texture registry.
package io.flutter.plugin.common;

import android.app.Activity;

import io.flutter.view.TextureRegistry;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();

        TextureRegistry textures();
    }
}
