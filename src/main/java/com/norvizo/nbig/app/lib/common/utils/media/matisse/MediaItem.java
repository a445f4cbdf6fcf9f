/*
 * Wraps one Matisse media Item with the FragmentActivity needed to turn its content Uri into a
 * file path, which PathUtils resolves on every getPath call.
 */
package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

public class MediaItem {

    private Item entity;
    private FragmentActivity fragment;

    public MediaItem(FragmentActivity fragment, Item entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    public Uri getUri() {
        return entity.uri;
    }

    public String getPath() {
        return PathUtils.getPath(fragment, getUri());
    }
}
