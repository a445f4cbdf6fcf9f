// Stand-in for zhihu Matisse's com.zhihu.matisse.internal.entity.Album (not served by any registry
// here): one row of AlbumCollection's cursor, a bucket of the MediaStore's images.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.utils.PathUtils;

public class Album {
    public static final String COLUMN_COVER_ID = "cover_id";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final long coverId;
    private final String displayName;
    private final long count;

    private Album(String id, long coverId, String displayName, long count) {
        this.id = id;
        this.coverId = coverId;
        this.displayName = displayName;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COVER_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCoverPath(Context context) {
        return PathUtils.getPath(context,
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, coverId));
    }

    public long getCount() {
        return count;
    }
}
