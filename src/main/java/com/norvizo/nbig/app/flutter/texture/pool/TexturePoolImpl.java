/*
 * Keeps a list of pooled surface textures capped at capacity, creating new entries through the
 * registrar until the cap is reached and then reusing ones marked ready. acquire, release, occupy
 * and sendMessage are synchronized on the pool and find textures by a linear search on their
 * registry id; an id that is not in the list is silently ignored. No texture is ever removed on
 * its own; only disposeAll releases every entry and empties the list, after which acquire starts
 * creating new ones again.
 */
package com.norvizo.nbig.app.flutter.texture.pool;

import android.util.Log;

import com.norvizo.nbig.app.flutter.texture.pool.item.PooledTexture;
import com.norvizo.nbig.app.flutter.texture.pool.item.TextureItem;
import com.norvizo.nbig.app.flutter.texture.pool.item.TextureState;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

class TexturePoolImpl implements TexturePool {

    /**
     * Grows by one for each created texture and shrinks only in disposeAll; creation happens only
     * while size is below capacity.
     */
    private final List<PooledTexture> textures = new ArrayList<>();
    private final int capacity;
    private final PluginRegistry.Registrar registrar;

    TexturePoolImpl(PluginRegistry.Registrar registrar, int capacity) {
        this.registrar = registrar;
        this.capacity = capacity;
    }

    /**
     * 获取当前等待的texture的数量
     */
    private int countReady() {
        int count = 0;
        for (PooledTexture t : textures) {
            if (t.isReady()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取当前占用的texture的数量
     */
    private int countOccupied() {
        int count = 0;
        for (PooledTexture t : textures) {
            if (t.isOccupied()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取texture：未满时新建，否则复用一个等待中的texture，都没有则返回null
     */
    private PooledTexture obtainTexture() {
        Log.e("currentTextureSize", "texture总数" + textures.size() + "release总数:" + countReady() + " occupy总数：" + countOccupied());
        // Example with capacity 2: the first two acquire calls each create a texture that starts
        // in the occupy state; a third returns the first ready texture in list order, or null if
        // both are still occupied. A capacity of zero or less always yields null, because the list
        // stays empty.
        if (textures.size() < capacity) {
            TextureRegistry.SurfaceTextureEntry entry = registrar.textures().createSurfaceTexture();
            PooledTexture t = new PooledTexture(entry, TextureState.occupy);
            textures.add(t);
            return t;
        } else {
            for (PooledTexture t : textures) {
                if (t.isReady()) {
                    // markOccupied also has the renderer clear the surface to white before the
                    // texture is handed out.
                    t.markOccupied();
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 获取可用的texture
     */
    @Override
    public synchronized TextureItem acquire() {
        return obtainTexture();
    }


    /**
     * 销毁所有的textures
     */
    @Override
    public void disposeAll() {
        // Each entry is released with the registry and its state set to release; the clear that
        // follows means later acquire calls create fresh textures.
        for (PooledTexture t : textures) {
            t.dispose();
        }
        textures.clear();
    }

    /**
     * 根据id获取texture然后还原texture的状态
     *
     * @param id
     */
    @Override
    public synchronized void release(long id) {
        Log.e("currentTextureSize", "texture总数" + textures.size() + "release总数:" + countReady() + " occupy总数：" + countOccupied());
        for (PooledTexture t : textures) {
            if (id == t.getId()) {
                // The texture stays registered and in the list, so obtainTexture can hand it out
                // again.
                t.markReady();
                return;
            }
        }
    }

    @Override
    public synchronized void sendMessage(long id, String message) {
        for (PooledTexture t : textures) {
            if (id == t.getId()) {
                t.sendMessage(message);
                return;
            }
        }
    }

    //占用一个texture
    @Override
    public synchronized void occupy(long id) {
        Log.e("currentTextureSize", "texture总数" + textures.size() + "release总数:" + countReady() + " occupy总数：" + countOccupied());
        for (PooledTexture t : textures) {
            if (id == t.getId()) {
                // Marks an existing texture busy without going through obtainTexture, so it is no
                // longer chosen for reuse.
                t.markOccupied();
                return;
            }
        }
    }

}
