// Stand-in for zhihu Matisse's com.zhihu.matisse.internal.entity.Item (not served by any registry
// here): one image row of AlbumMediaCollection's cursor, as its MediaStore content Uri.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Item {
    public final Uri uri;

    private Item(long id) {
        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
    }
}
