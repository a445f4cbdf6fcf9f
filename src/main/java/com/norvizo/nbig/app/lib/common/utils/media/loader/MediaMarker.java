package com.norvizo.nbig.app.lib.common.utils.media.loader;

/**
 * 用于定义一组媒体的标记，多用于表示相册
 */
public interface MediaMarker {
}
