/*
 * Draws one image, fetched from an http(s) URL or a local file, into a SurfaceTexture and uses the
 * given width and height directly as buffer pixels, center-cropped over a white fill. cancelRender
 * drops a pending load by the same path tag. renderImage waits on Picasso's synchronous get(), so
 * the calling thread blocks until the bitmap arrives.
 */
package com.norvizo.nbig.app.flutter.channels.texture.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class DirectTextureRenderer extends TextureRenderer {

    @Override
    public void renderImage(SurfaceTexture texture, String filePath, Double width, Double height) {
        Surface surface = null;
        Canvas canvas = null;
        try {
            // intValue() truncates, so 300.9 becomes 300; the same truncated size goes to resize()
            // below, which keeps bitmap and buffer equal so drawing at 0,0 fills the buffer.
            texture.setDefaultBufferSize(width.intValue(), height.intValue());
            surface = new Surface(texture);
            canvas = surface.lockCanvas(null);
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator;
            if (filePath.startsWith("http")) {
                Uri uri = Uri.parse(filePath);
                requestCreator = picasso.load(uri);
            } else {
                File file = new File(filePath);
                requestCreator = picasso.load(file);
            }
            Bitmap bitmap =
                    requestCreator.resize(width.intValue(), height.intValue())
                            .centerCrop()
                            .tag(filePath)
                            .get();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
            bitmap.recycle();
            surface.release();
        } catch (Exception e) {
            Log.e("TextureRenderImageError", e + "");
            releaseAfterFailure(surface, canvas);
        }
    }

    @Override
    public void cancelRender(String filePath) {
        Picasso.get().cancelTag(filePath);
    }
}
