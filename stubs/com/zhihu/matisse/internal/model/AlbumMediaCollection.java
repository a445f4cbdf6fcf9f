// Stand-in for zhihu Matisse's com.zhihu.matisse.internal.model.AlbumMediaCollection (not served by
// any registry here): reads the MediaStore images of one album (bucket), newest first, and hands
// the callbacks their cursor (see Item.valueOf).
package com.zhihu.matisse.internal.model;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Album;

public class AlbumMediaCollection {
    private FragmentActivity activity;
    private AlbumMediaCallbacks callbacks;

    public void onCreate(FragmentActivity activity, AlbumMediaCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void load(Album album) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[]{album.getId()}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The cursor closes when onAlbumMediaLoad returns, unlike Matisse's loader, which
            // keeps it open until reset.
            if (callbacks != null) {
                callbacks.onAlbumMediaLoad(cursor);
            }
        }
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
        activity = null;
        callbacks = null;
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
