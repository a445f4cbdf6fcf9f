/*
 * Album marker that wraps a Matisse Album together with the FragmentActivity needed to resolve its
 * cover path; the name and count are read straight from the entity.
 */
package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import androidx.fragment.app.FragmentActivity;

import com.norvizo.nbig.app.lib.common.utils.media.loader.MediaMarker;
import com.zhihu.matisse.internal.entity.Album;

public class AlbumItem implements MediaMarker {

    private Album entity;
    private FragmentActivity fragment;

    public Album getEntity() {
        return entity;
    }

    public AlbumItem(Album entity, FragmentActivity fragment) {
        this.entity = entity;
        this.fragment = fragment;
    }

    public String getName() {
        return entity.getDisplayName();
    }

    /**
     * Resolved on each call through the stored activity rather than cached.
     */
    public String getCoverPath() {
        return entity.getCoverPath(fragment);
    }

    public long getMediaCount() {
        return entity.getCount();
    }
}
