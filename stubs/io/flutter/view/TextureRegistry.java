// Stand-in for the Flutter engine's io.flutter.view.TextureRegistry: hands out surface textures,
// each with its own id, that the Dart side shows as external textures.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public interface TextureRegistry {
    SurfaceTextureEntry createSurfaceTexture();

    interface SurfaceTextureEntry {
        SurfaceTexture surfaceTexture();

        long id();

        void release();
    }
}
