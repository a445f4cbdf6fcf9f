package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds one media entity plus the fragment that getPath needs to turn its Uri into a path.
 */
public class MediaItem {

    private com.zhihu.matisse.internal.entity.Item entity;
    private FragmentActivity fragment;

    public MediaItem(FragmentActivity fragment, com.zhihu.matisse.internal.entity.Item entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    public Uri getUri() {
        return entity.uri;
    }

    public String getPath() {
        return com.zhihu.matisse.internal.utils.PathUtils.getPath(fragment, getUri());
    }
}
