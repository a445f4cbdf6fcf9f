/*
 * Base for renderers that paint an image into a SurfaceTexture through a temporary Surface and
 * Canvas. It has two shared helpers: one paints the texture plain white, the other releases the
 * lock and the Surface after a failed render.
 */
package com.norvizo.nbig.app.flutter.channels.texture.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

public abstract class TextureRenderer {
    public abstract void renderImage(SurfaceTexture surface,String path, Double width, Double height);
    public abstract void cancelRender(String path);

    /**
     * A new Surface is made for each call and released in finally even when locking or drawing
     * throws; errors are only logged.
     */
    public void clearToWhite(SurfaceTexture texture) {
        Surface surface = new Surface(texture);
        Canvas canvas = null;
        try {
            canvas = surface.lockCanvas(null);
            canvas.drawColor(Color.WHITE);
            surface.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Log.e("TextureRenderImageError",e.toString());
        }finally {
            surface.release();
        }
    }

    /**
     * A failed load leaves the canvas locked: unlocks it and releases the surface, so that the
     * texture can be drawn again.
     */
    protected static void releaseAfterFailure(Surface surface, Canvas canvas) {
        // canvas stays null when lockCanvas threw, so only a lock that is actually held gets
        // posted.
        if (canvas != null) {
            surface.unlockCanvasAndPost(canvas);
        }
        if (surface != null) {
            surface.release();
        }
    }
}
