/*
 * Hands out texture ids for images, grouped into TexturePool instances kept in a map under a key
 * chosen by Dart. "managerInit" creates a pool of a given size. The texture calls create a pool
 * lazily with the default size of 10 when they name an unknown key. "getImageTextureId" acquires
 * an item, attaches a DirectTextureRenderer, returns the id at once and posts the image from a new
 * background thread. "textureRelease", "textureOccupy" and "cancleRequest" act on a texture by id,
 * and "textureManagerDestory" removes and disposes a pool.
 */
package com.norvizo.nbig.app.flutter.channels;

import com.norvizo.nbig.app.nrouter.util.ScreenDensity;
import com.norvizo.nbig.app.flutter.texture.pool.TexturePool;
import com.norvizo.nbig.app.flutter.texture.pool.item.TextureItem;
import com.norvizo.nbig.app.flutter.channels.texture.renderer.DirectTextureRenderer;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载
 */
public class RenderFastPlugin implements MethodChannel.MethodCallHandler {

    /**
     * This is the pool size used when getTextureManager meets a key for the first time;
     * managerInit instead uses its own argument.
     */
    private final int maxTextureSize = 10;

    private final PluginRegistry.Registrar registrar;
    /**
     * The map is read and written only from onMethodCall and its helpers, never from the loader
     * threads.
     */
    private Map<String, TexturePool> textureManagers = new HashMap<>();

    private RenderFastPlugin(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        // 初始化
        ScreenDensity.init(registrar.activity());
    }

    public static void register(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.lookdoor.app.flutter.plugin/render_fast");
        channel.setMethodCallHandler(new RenderFastPlugin(registrar));
    }

    /**
     * Lookups are lazy. For example, a first "textureRelease" for key "list" creates a pool of 10
     * and then releases. A later managerInit for "list" replaces that pool and disposes it.
     */
    private TexturePool getTextureManager(String textureManagerKey) {
        if (textureManagers.containsKey(textureManagerKey)) {
            return textureManagers.get(textureManagerKey);

        } else {
            TexturePool texturePool = TexturePool.create(registrar, maxTextureSize);
            textureManagers.put(textureManagerKey, texturePool);
            return texturePool;
        }
    }

    /**
     * This replaces any pool already stored under the same key, and releases that pool's textures.
     */
    private void createTextureManager(String textureManagerKey, int maxTextureSize) {
        TexturePool texturePool = TexturePool.create(registrar, maxTextureSize);
        TexturePool previous = textureManagers.put(textureManagerKey, texturePool);
        if (previous != null) {
            previous.disposeAll();
        }
    }

    /**
     * An unknown key does nothing. The pool is removed before disposeAll, so a later call with the
     * same key builds a new pool.
     */
    private void destroyTextureManager(String textureManagerKey) {
        if (textureManagers.containsKey(textureManagerKey)) {
            TexturePool texturePool = textureManagers.remove(textureManagerKey);
            texturePool.disposeAll();
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getImageTextureId")) {
            // 外部纹理方式-获取纹理id
            Double width = call.argument("width");
            Double height = call.argument("height");
            String image = call.argument("image");
            String textureManagerKey = call.argument("textureManagerKey");
            // acquire runs on the calling thread so the id can be returned synchronously. The
            // renderer is attached before the loader thread starts, so it is in place when
            // loadImage runs.
            TextureItem textureItem = getTextureManager(textureManagerKey).acquire();
            textureItem.setRenderer(new DirectTextureRenderer());
            // Each request starts its own thread. The id goes back to Dart without waiting for
            // postEvent to run.
            new Thread(() -> {
                loadImage(textureItem, image, width, height);
            }).start();
            result.success(textureItem.getId());

        } else if (call.method.equals("managerInit")) {
            String textureManagerKey = call.argument("textureManagerKey");
            // Integer arguments are unboxed here, and this local maxTextureSize shadows the field
            // within this branch only.
            int maxTextureSize = call.argument("maxTextureSize");
            createTextureManager(textureManagerKey, maxTextureSize);
            result.success(null);

        } else if (call.method.equals("textureManagerDestory")) {
            String textureManagerKey = call.argument("textureManagerKey");
            destroyTextureManager(textureManagerKey);
            result.success(null);

        } else if (call.method.equals("textureRelease")) {
            String textureManagerKey = call.argument("textureManagerKey");
            int textureId = call.argument("textureId");
            getTextureManager(textureManagerKey).release(textureId);
            result.success(null);

        } else if (call.method.equals("textureOccupy")) {
            String textureManagerKey = call.argument("textureManagerKey");
            int textureId = call.argument("textureId");
            getTextureManager(textureManagerKey).occupy(textureId);
            result.success(null);

        } else if (call.method.equals("cancleRequest")) {
            String textureManagerKey = call.argument("textureManagerKey");
            int textureId = call.argument("textureId");
            String tag = call.argument("tag");
            // The cancel forwards the texture id together with the Dart-supplied tag to the pool's
            // sendMessage.
            getTextureManager(textureManagerKey).sendMessage(textureId, tag);
            result.success(null);

        } else {
            result.notImplemented();
        }
    }

    private static void loadImage(TextureItem textureItem, String image, Double width, Double height) {
        // This runs on the thread started for each getImageTextureId call, and the width and
        // height stay as the Double values received from Dart.
        textureItem.postEvent(image, width, height);
    }

}
