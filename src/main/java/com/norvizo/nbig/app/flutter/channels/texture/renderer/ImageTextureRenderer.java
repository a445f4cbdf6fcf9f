/*
 * Follows the same flow as the other renderer: it fetches an http(s) URL or a local file through
 * Picasso and draws it center-cropped over white into the SurfaceTexture. Here both the buffer and
 * the bitmap are sized in device pixels, and cancelRender cancels by path tag.
 */
package com.norvizo.nbig.app.flutter.channels.texture.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.norvizo.nbig.app.nrouter.util.ScreenDensity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ImageTextureRenderer extends TextureRenderer {
    // Sizes are given in logical pixels and scaled by the screen density
    @Override
    public void renderImage(SurfaceTexture surfaceTexture, String filePath, Double width, Double height) {
        Surface surface = null;
        Canvas canvas = null;
        try {
            // Multiplies before truncating, so 100.5 at density 2.75 gives 276.375, which is cast
            // to 276.
            int finalWidth = (int) (width * ScreenDensity.instance.getDensity());
            int finalHeight = (int) (height * ScreenDensity.instance.getDensity());
            surfaceTexture.setDefaultBufferSize(finalWidth, finalHeight);
            surface = new Surface(surfaceTexture);
            canvas = surface.lockCanvas(null);
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator;
            // The "http" prefix also matches https; every other string is loaded as a file path.
            if (filePath.startsWith("http")) {
                Uri uri = Uri.parse(filePath);
                requestCreator = picasso.load(uri);
            } else {
                File file = new File(filePath);
                requestCreator = picasso.load(file);
            }
            // Uses the same formula as finalWidth and finalHeight, so the bitmap matches the
            // buffer exactly and the draw at 0,0 covers it with no gaps.
            int bitmapWidth = (int) (width * ScreenDensity.instance.getDensity());
            int bitmapHeight = (int) (height * ScreenDensity.instance.getDensity());
            Bitmap bitmap =
                    requestCreator.resize(bitmapWidth, bitmapHeight)
                            .centerCrop()
                            .tag(filePath)
                            .get();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
            surface.release();
        } catch (Exception e) {
            Log.e("TextureRenderImageError", e.toString());
            releaseAfterFailure(surface, canvas);
        }
    }

    @Override
    public void cancelRender(String filePath) {
        Picasso.get().cancelTag(filePath);
    }
}
