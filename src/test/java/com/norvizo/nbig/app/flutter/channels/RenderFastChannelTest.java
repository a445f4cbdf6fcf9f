/*
 * Tests the render_fast channel through one texture's whole life: a manager key with a pool of one
 * texture, drawing an image into it through Picasso, releasing, occupying and cancelling it, then
 * destroying the manager so the key gets a new pool.
 */
package com.norvizo.nbig.app.flutter.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

public class RenderFastChannelTest extends AppTest {

    @Test
    public void texturesAreHandedOutDrawnAndReleased() throws Exception {
        // Picasso.get() needs its provider set up to find the application context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        FlutterMainActivity page = flutterPage();
        File png = new File(page.getFilesDir(), "door.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        assertTrue(call(page, "render_fast", "managerInit", "textureManagerKey", "k", "maxTextureSize", 1).answered);
        // Picasso's transformed-bitmap count before the request; it must grow by exactly one once
        // the image is drawn.
        int drawn = Picasso.get().getSnapshot().transformedBitmapCount;
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        long id = (Long) call(page, "render_fast", "getImageTextureId", "textureManagerKey", "k",
                "image", png.getPath(), "width", 20.0, "height", 10.0).value;
        // Drawing runs on threads started by the request; each new thread whose name starts with
        // Thread- is joined for up to 5 seconds so the counts below are final.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        assertEquals(drawn + 1, Picasso.get().getSnapshot().transformedBitmapCount);
        assertTrue(ShadowLog.getLogsForTag("TextureRenderImageError").isEmpty());

        for (String method : new String[]{"textureRelease", "textureOccupy", "cancleRequest"}) {
            // Each call passes the same key, id and image path; only the fact that each is
            // answered is checked.
            assertTrue(call(page, "render_fast", method, "textureManagerKey", "k", "textureId", (int) id,
                    "tag", png.getPath()).answered);
        }
        // the pool of one is full; once destroyed, the key gets a new pool
        assertTrue(call(page, "render_fast", "textureManagerDestory", "textureManagerKey", "k").answered);
        long next = (Long) call(page, "render_fast", "getImageTextureId", "textureManagerKey", "k",
                "image", png.getPath(), "width", 20.0, "height", 10.0).value;
        assertNotEquals(id, next);

        assertTrue(call(page, "render_fast", "resize").notImplemented);
    }
}
