package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import androidx.fragment.app.u7c72u8836u9c45u77e1;

import com.norvizo.nbig.app.lib.common.utils.media.loader.MediaMarker;

/**
 * Album marker for MediaLoader; loadPhotos reads getEntity to choose which album to load.
 */
public class AlbumItem implements MediaMarker {

    private com.zhihu.matisse.internal.entity.u8836u9c45u9f15_2 entity;
    private u7c72u8836u9c45u77e1 fragment;

    public com.zhihu.matisse.internal.entity.u8836u9c45u9f15_2 getEntity() {
        return entity;
    }

    public AlbumItem(com.zhihu.matisse.internal.entity.u8836u9c45u9f15_2 entity, u7c72u8836u9c45u77e1 fragment) {
        this.entity = entity;
        this.fragment = fragment;
    }

    public String getName() {
        return entity.鬚鬚鷙貜籲();
    }

    /**
     * The cover path is resolved through the stored fragment.
     */
    public String getCoverPath() {
        return entity.蠶鱅鼕(fragment);
    }

    public long getMediaCount() {
        return entity.糴蠶竈颱癵籲鼕癵簾();
    }
}
