// Stand-in for the Flutter engine's io.flutter.app.FlutterFragmentActivity, the host of a Flutter
// page. It runs no Dart: it is a FragmentActivity that is a PluginRegistry, whose registrars share
// one messenger (the Dart side's end of the channels) and one texture registry.
package io.flutter.app;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

public class FlutterFragmentActivity extends FragmentActivity implements PluginRegistry, TextureRegistry {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final AtomicLong nextTextureId = new AtomicLong();

    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterFragmentActivity.this;
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }

            @Override
            public TextureRegistry textures() {
                return FlutterFragmentActivity.this;
            }
        };
    }

    @Override
    public SurfaceTextureEntry createSurfaceTexture() {
        long id = nextTextureId.getAndIncrement();
        SurfaceTexture texture = new SurfaceTexture((int) id);
        return new SurfaceTextureEntry() {
            @Override
            public SurfaceTexture surfaceTexture() {
                return texture;
            }

            @Override
            public long id() {
                return id;
            }

            @Override
            public void release() {
                texture.release();
            }
        };
    }
}
