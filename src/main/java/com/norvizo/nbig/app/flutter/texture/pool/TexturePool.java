/*
 * A bounded pool of Flutter surface textures: acquire hands out an item, release and occupy switch
 * an item's state by id, and create returns the list-backed implementation.
 */
package com.norvizo.nbig.app.flutter.texture.pool;

import com.norvizo.nbig.app.flutter.texture.pool.item.TextureItem;

import io.flutter.plugin.common.PluginRegistry;

public interface TexturePool {
    TextureItem acquire();

    void release(long id);

    void sendMessage(long id,String message);

    void disposeAll();

    void occupy(long id);

    static TexturePool create(PluginRegistry.Registrar registrar, int capacity) {
        return new TexturePoolImpl(registrar, capacity);
    }
}
