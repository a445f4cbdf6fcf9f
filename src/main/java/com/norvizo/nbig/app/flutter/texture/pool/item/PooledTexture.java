/*
 * Wraps one registry surface texture with a lifecycle state and a renderer that draws images onto
 * its surface. The pool changes the state through markReady, markOccupied and dispose, while
 * callers holding it as a TextureItem swap the renderer and post image paths to draw.
 */
package com.norvizo.nbig.app.flutter.texture.pool.item;

import android.graphics.SurfaceTexture;

import com.norvizo.nbig.app.flutter.channels.texture.renderer.ImageTextureRenderer;
import com.norvizo.nbig.app.flutter.channels.texture.renderer.TextureRenderer;

import io.flutter.view.TextureRegistry;

public class PooledTexture implements TextureItem {

    private final TextureRegistry.SurfaceTextureEntry entry;
    private TextureState state;
    /**
     * Defaults to an image renderer; a renderer passed to setRenderer is then also the one used
     * for the white clears in markReady and markOccupied.
     */
    private TextureRenderer renderer = new ImageTextureRenderer();

    public PooledTexture(TextureRegistry.SurfaceTextureEntry entry, TextureState state) {
        this.entry = entry;
        this.state = state;
    }

    public void dispose() {
        entry.release();
        state = TextureState.release;
    }

    public void markReady() {
        renderer.clearToWhite(getSurfaceTexture());
        state = TextureState.ready;
    }

    public void markOccupied() {
        renderer.clearToWhite(getSurfaceTexture());
        state = TextureState.occupy;
    }

    public void sendMessage(String message){
        // The message goes only to the renderer's cancelRender; the texture state is left
        // unchanged.
        renderer.cancelRender(message);
    }

    public boolean isOccupied() {
        return state == TextureState.occupy;
    }

    public boolean isReady() {
        return state == TextureState.ready;
    }

    public SurfaceTexture getSurfaceTexture() {
        return entry.surfaceTexture();
    }

    @Override
    public long getId() {
        return entry.id();
    }

    @Override
    public void setRenderer(TextureRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void postEvent(String filePath, Double width, Double height) {
        renderer.renderImage(getSurfaceTexture(),filePath,width,height);
    }
}
