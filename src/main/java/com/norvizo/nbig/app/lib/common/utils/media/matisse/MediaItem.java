package com.norvizo.nbig.app.lib.common.utils.media.matisse;

import android.net.Uri;

import androidx.fragment.app.u7c72u8836u9c45u77e1;

/**
 * Holds one media entity plus the fragment that getPath needs to turn its Uri into a path.
 */
public class MediaItem {

    private com.zhihu.matisse.internal.entity.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e_2 entity;
    private u7c72u8836u9c45u77e1 fragment;

    public MediaItem(u7c72u8836u9c45u77e1 fragment, com.zhihu.matisse.internal.entity.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e_2 entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    public Uri getUri() {
        return entity.糴蠶竈颱癵籲鼕癵簾;
    }

    public String getPath() {
        return com.zhihu.matisse.internal.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e_2.蠶鱅鼕(fragment, getUri());
    }
}
