/*
 * Bridges a Flutter method channel to the device's media store, so Dart code can list albums, list
 * the photos of the fullest album, and fetch a downscaled image as PNG bytes. onMethodCall
 * dispatches on the method name. The two list requests go through ImageRepository, whose loader
 * answers asynchronously through ListCallback, and the plugin turns those callbacks into channel
 * replies. Albums are cached in the repository after the first load by either list request and
 * reused afterwards, while photos are reloaded on every getImages call. Image fetching runs on a
 * new background thread and posts its reply back to the UI thread.
 */
package com.norvizo.nbig.app.flutter.channels;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.norvizo.nbig.app.lib.common.utils.media.matisse.AlbumItem;
import com.norvizo.nbig.app.lib.common.utils.media.matisse.MatisseMediaLoader;
import com.norvizo.nbig.app.lib.common.utils.media.matisse.MediaItem;
import com.norvizo.nbig.app.lib.common.utils.media.loader.MediaLoaderProxy;

import id.zelory.compressor.Compressor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Used both to build the media loader and to hop back to the UI thread after compression.
     */
    private FragmentActivity activity;
    private ImageRepository repository;
    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // The channel name must match the one used on the Dart side, or no calls arrive here.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.lookdoor.app.flutter.plugin/matisse");
        channel.setMethodCallHandler(new ImagePickerPlugin((FragmentActivity) registrar.activity()));
    }

    private ImagePickerPlugin(FragmentActivity activity) {
        this.activity = activity;
        repository = new ImageRepository(activity);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The known branches reply later, from a callback or a thread; unknown method names get
        // notImplemented at once.
        if (call.method.equals("getAlbums")) {
            repository.getAlbums(new ListCallback() {
                @Override
                public void onResult(List<String> albums) {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (String s : albums) {
                        // Each entry was built as the name, the separator and the cover path. For
                        // example, a Camera album with cover /a.jpg splits into name Camera and
                        // image /a.jpg. When the cover part is empty, split drops the trailing
                        // empty string and leaves one part, so the map gets no image key.
                        String[] parts = s.split("【Acme】");
                        Map<String, String> m = new HashMap<>();
                        m.put("name", parts[0]);

                        // 处理部分相册无封面的情况
                        if (parts.length > 1) {
                            m.put("image", parts[1]);
                        }

                        list.add(m);
                    }

                    result.success(list);
                }
            });
        } else if (call.method.equals("getImages")) {
            repository.getImages(new ListCallback() {
                @Override
                public void onResult(List<String> images) {
                    result.success(images);
                }
            });
        } else if (call.method.equals("fetchImage")) {
            String local = call.argument("local");
            Integer width = call.argument("width");
            Integer height = call.argument("height");

            // Compression reads and decodes a file, so it runs off the UI thread; width and height
            // bound the decoded size.
            new Thread(() -> compressImage(width, height, local, result)).start();
        } else {
            result.notImplemented();
        }
    }

    /**
     * Carries a list of path strings from the repository's asynchronous loads back to
     * onMethodCall.
     */
    interface ListCallback {
        void onResult(List<String> list);
    }

    /**
     * 根据宽高压缩图片
     */
    private void compressImage(Integer width, Integer height, String local, MethodChannel.Result result) {
        // Any exception thrown while compressing or encoding lands in the catch and is reported as
        // a channel error, so the call is not left unanswered.
        try {
            // 压缩图片并转换为byte[]返回
            Bitmap bitmap = new Compressor(activity).setMaxWidth(width).setMaxHeight(height).setQuality(75).setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToBitmap(new File(local));

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
            // The bytes are handed back on the UI thread, where Flutter expects channel replies.
            activity.runOnUiThread(() -> replyBytes(result, stream));
        } catch (Exception e) {
            activity.runOnUiThread(() -> result.error("500", "图片压缩失败", "500"));
            e.printStackTrace();
        }
    }

    /**
     * result.success(byte[])
     */
    private static void replyBytes(MethodChannel.Result result, ByteArrayOutputStream stream) {
        result.success(stream.toByteArray());
    }

    /**
     * Caches the album list in albums. Whichever of getAlbums or getImages runs first starts the
     * album load, and calls made after it finishes reuse the stored list.
     */
    class ImageRepository {
        private final MediaLoaderProxy<MediaItem, AlbumItem> loader;
        private List<AlbumItem> albums = null;
        private List<MediaItem> images = null;
        private AlbumItem largestAlbum = null;

        public ImageRepository(FragmentActivity activity) {
            loader = new MediaLoaderProxy<>(new MatisseMediaLoader(activity));
        }

        /**
         * 获取相册中图片列表，返回形式是图片路径列表
         */
        public void getImages(ListCallback callback) {
            if (albums == null) {
                loader.loadAlbums(albums -> onAlbumsLoaded(callback, albums));
            } else {
                loadLargestAlbum(callback);
            }
        }

        /**
         * 相册加载完毕的列表，会被回调到该方法
         * 第一步
         */
        private void onAlbumsLoaded(ListCallback callback, List<AlbumItem> albums) {
            this.albums = albums;
            loadLargestAlbum(callback);
        }

        /**
         * 获取目前拥有的图片最多的相册
         */
        private void loadLargestAlbum(ListCallback callback) {
            // With no albums there are no images to answer.
            if (albums.isEmpty()) {
                callback.onResult(new ArrayList<>());
                return;
            }
            // Starting from the first album and replacing it only on a strictly larger count keeps
            // the earliest album on ties. With counts 4, 9, 9, the second album is chosen.
            AlbumItem largestAlbum = albums.get(0);

            for (AlbumItem a : albums) {
                if (a.getMediaCount() > largestAlbum.getMediaCount()) {
                    largestAlbum = a;
                }
            }

            // The chosen album's photos are loaded on each call, even when the albums come from
            // the cache.
            loader.loadPhotos(largestAlbum, images -> onImagesLoaded(callback, images));
        }

        /**
         * 拥有最多图片的相册加载完毕之后会回调到该方法
         * 第二步
         */
        private void onImagesLoaded(ListCallback callback, List<MediaItem> images) {
            ///返回结果之前要对图片进行分类
            this.images = images;

            List<String> list = new ArrayList<>();

            for (MediaItem i : this.images) {
                String p = i.getPath();

                // Keeps only paths ending in these four lowercase extensions. Because endsWith is
                // case-sensitive, IMG.JPG is dropped, and so is clip.mp4.
                if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")) {
                    list.add(p);
                }
            }

            callback.onResult(list);
        }

        /**
         * 获取相册列表
         */
        public void getAlbums(ListCallback callback) {
            // Gives the same name-separator-cover formatting as replyAlbums, applied to the cached
            // list; an empty cache yields an empty reply.
            if (albums == null) {
                loader.loadAlbums(albums -> replyAlbums(callback, albums));
            } else {
                List<String> list = new ArrayList<>();

                if (albums.size() > 0) {
                    for (AlbumItem i : albums) {
                        list.add(i.getName() + "【Acme】" + i.getCoverPath());
                    }
                }

                callback.onResult(list);
            }
        }

        /**
         * 相册列表加载完毕填充回调方法
         */
        private void replyAlbums(ListCallback callback, List<AlbumItem> albums) {
            // Stores the loaded albums so that later getImages and getAlbums calls skip the album
            // load.
            this.albums = albums;

            List<String> list = new ArrayList<>();

            if (albums.size() > 0) {
                for (AlbumItem i : albums) {
                    list.add(i.getName() + "【Acme】" + i.getCoverPath());
                }
            }

            callback.onResult(list);
        }
    }
}
