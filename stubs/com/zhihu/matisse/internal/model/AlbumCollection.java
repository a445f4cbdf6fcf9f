// Stand-in for zhihu Matisse's com.zhihu.matisse.internal.model.AlbumCollection (not served by any
// registry here): reads the device's MediaStore images, groups them by bucket, newest first, and
// hands the callbacks a cursor with one row per album (see Album.valueOf).
package com.zhihu.matisse.internal.model;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumCollection {
    private FragmentActivity activity;
    private AlbumCallbacks callbacks;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void loadAlbums() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Map<String, Object[]> albums = new LinkedHashMap<>();
        try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (images != null && images.moveToNext()) {
                Object[] row = albums.get(images.getString(1));
                if (row == null) {
                    albums.put(images.getString(1), new Object[]{images.getString(1), images.getLong(0), images.getString(2), 1L});
                } else {
                    row[3] = (Long) row[3] + 1;
                }
            }
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.BUCKET_ID,
                Album.COLUMN_COVER_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, Album.COLUMN_COUNT});
        for (Object[] row : albums.values()) {
            cursor.addRow(row);
        }
        if (callbacks != null) {
            callbacks.onAlbumLoad(cursor);
        }
        // The cursor is closed as soon as onAlbumLoad returns, so the callback must read it there;
        // Matisse's loader-based collection loads in the background and keeps the cursor open
        // until the loader resets.
        cursor.close();
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
        activity = null;
        callbacks = null;
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
