/*
 * Loads albums and the media of one album through Matisse's collection classes, which are tied to
 * the FragmentActivity. Each load registers a callback with onCreate and then starts the query.
 * When the cursor arrives, every row becomes an AlbumItem or MediaItem, the whole list goes to the
 * caller, and onDestroy tears the collection down so the next call can register again.
 */
package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.norvizo.nbig.app.lib.common.utils.media.loader.MediaLoader;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;

import java.util.ArrayList;

public class MatisseMediaLoader implements MediaLoader<MediaItem,AlbumItem> {

    /**
     * One collection per kind, reused across calls by this instance.
     */
    private final AlbumCollection albumLoader = new AlbumCollection();
    private final AlbumMediaCollection photoLoader = new AlbumMediaCollection();

    private FragmentActivity fragment;

    public MatisseMediaLoader(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPhotos(AlbumItem album, PhotosCallback callback) {
        photoLoader.onCreate(fragment, new AlbumMediaCollection.AlbumMediaCallbacks() {
            @Override
            public void onAlbumMediaLoad(Cursor cursor) {
                ArrayList<MediaItem> result = new ArrayList<>();
                // An empty cursor still produces a callback with an empty list.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    Item item = Item.valueOf(cursor);
                    // Each item keeps the activity so its file path can be resolved later.
                    result.add(new MediaItem(fragment,item));
                }
                callback.event(result);
                photoLoader.onDestroy();
            }

            @Override
            public void onAlbumMediaReset() {

            }
        });
        // Runs after onCreate so the callback is registered before any results can arrive.
        photoLoader.load(album.getEntity());
    }

    @Override
    public void loadAlbums(AlbumsCallback callback) {
        albumLoader.onCreate(fragment, new AlbumCollection.AlbumCallbacks() {
            @Override
            public void onAlbumLoad(Cursor cursor) {
                ArrayList<AlbumItem> result = new ArrayList<>();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Album item = Album.valueOf(cursor);
                        result.add(new AlbumItem(item,fragment));
                    }
                }
                // The callback runs before albumLoader.onDestroy() is called, so it sees the complete
                // list first.
                callback.event(result);
                albumLoader.onDestroy();
            }

            @Override
            public void onAlbumReset() {

            }
        });
        albumLoader.loadAlbums();
    }

}
