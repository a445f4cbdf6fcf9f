/*
 * The caller-facing view of a pooled texture: its registry id, its renderer, and requests to draw
 * an image file at a given size.
 */
package com.norvizo.nbig.app.flutter.texture.pool.item;

import com.norvizo.nbig.app.flutter.channels.texture.renderer.TextureRenderer;

public interface TextureItem {
    long getId();
    void setRenderer(TextureRenderer renderer);
    void postEvent(String filePath, Double width, Double height);
}
