package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import android.database.Cursor;

import androidx.fragment.app.u7c72u8836u9c45u77e1;

import com.norvizo.nbig.app.lib.common.utils.media.loader.MediaLoader;

import java.util.ArrayList;

/**
 * Builds MediaItem and AlbumItem lists from cursor rows and passes the fragment on, so the items
 * can resolve paths later.
 */
public class MatisseMediaLoader implements MediaLoader<MediaItem,AlbumItem> {

    private final com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u8836u9c45u9f15_2 albumLoader = new com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u8836u9c45u9f15_2();
    private final com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72_2 photoLoader = new com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72_2();

    private u7c72u8836u9c45u77e1 fragment;

    public MatisseMediaLoader(u7c72u8836u9c45u77e1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPhotos(AlbumItem album, PhotosCallback callback) {
        photoLoader.蠶鱅鼕(fragment, new com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72_2.u8836u9c45u9f15_2() {
            @Override
            public void 蠶鱅鼕(Cursor cursor) {
                ArrayList<MediaItem> result = new ArrayList<>();
                // Each row is read by absolute position, so the cursor's position on entry does
                // not matter. An empty cursor yields an empty list.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    com.zhihu.matisse.internal.entity.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e_2 item = com.zhihu.matisse.internal.entity.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e_2.蠶鱅鼕(cursor);
                    result.add(new MediaItem(fragment,item));
                }
                // Each load hands the callback a newly built list; nothing is cached between
                // loads.
                callback.event(result);
                photoLoader.蠶鱅鼕();
            }

            @Override
            public void c_() {

            }
        });
        photoLoader.蠶鱅鼕(album.getEntity());
    }

    @Override
    public void loadAlbums(AlbumsCallback callback) {
        albumLoader.蠶鱅鼕(fragment, new com.zhihu.matisse.internal.u9b1au9b1au9dd9u8c9cu7c72.u8836u9c45u9f15_2.u8836u9c45u9f15_3() {
            @Override
            public void 蠶鱅鼕(Cursor cursor) {
                ArrayList<AlbumItem> result = new ArrayList<>();
                // With no rows, the callback still fires and receives an empty list.
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        com.zhihu.matisse.internal.entity.u8836u9c45u9f15_2 item = com.zhihu.matisse.internal.entity.u8836u9c45u9f15_2.蠶鱅鼕(cursor);
                        result.add(new AlbumItem(item,fragment));
                    }
                }
                // The callback runs before albumLoader.蠶鱅鼕() is called, so it sees the complete
                // list first.
                callback.event(result);
                albumLoader.蠶鱅鼕();
            }

            @Override
            public void d_() {

            }
        });
        albumLoader.鬚鬚鷙貜籲();
    }

}
