/*
 * Tests TexturePool directly on a Flutter page's texture registry, wrapped so that every entry
 * release is counted: acquiring up to capacity, reusing released textures, skipping occupied ones,
 * and disposing all.
 */
package com.norvizo.nbig.app.flutter.texture.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.flutter.texture.pool.item.TextureItem;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;

import org.junit.Test;

public class TexturePoolTest extends AppTest {

    /**
     * JUnit makes a new instance per test, so the count starts at zero in each.
     */
    private int released;

    /** The page's registrar, with its texture entries counting their releases. */
    private TexturePool pool(int capacity) {
        PluginRegistry.Registrar page = flutterPage().registrarFor("test");
        return TexturePool.create(new PluginRegistry.Registrar() {
            public Activity activity() { return page.activity(); }
            public BinaryMessenger messenger() { return page.messenger(); }
            public TextureRegistry textures() {
                // TextureRegistry here needs only createSurfaceTexture, so a lambda serves; each
                // entry delegates to a page entry and counts its release.
                return () -> {
                    TextureRegistry.SurfaceTextureEntry entry = page.textures().createSurfaceTexture();
                    return new TextureRegistry.SurfaceTextureEntry() {
                        public SurfaceTexture surfaceTexture() { return entry.surfaceTexture(); }
                        public long id() { return entry.id(); }
                        public void release() { released++; entry.release(); }
                    };
                };
            }
        }, capacity);
    }

    @Test
    public void newTexturesUpToCapacityThenOnlyReadyOnes() {
        TexturePool pool = pool(2);
        TextureItem first = pool.acquire();
        TextureItem second = pool.acquire();
        assertNotEquals(first.getId(), second.getId());
        // Both textures are in use and capacity is 2, so acquire gives null instead of making a
        // third.
        assertNull(pool.acquire());

        pool.release(second.getId());
        // A released texture is handed out again with its old id.
        assertEquals(second.getId(), pool.acquire().getId());
        assertNull(pool.acquire());

        // a ready texture that is occupied again is not handed out
        pool.release(first.getId());
        pool.occupy(first.getId());
        assertNull(pool.acquire());
    }

    @Test
    public void disposeAllReleasesEveryEntryAndEmptiesThePool() {
        TexturePool pool = pool(2);
        TextureItem first = pool.acquire();
        pool.acquire();
        pool.disposeAll();
        // Both entries were released, and the next acquire makes a new texture with a new id.
        assertEquals(2, released);
        assertNotEquals(first.getId(), pool.acquire().getId());
    }
}
