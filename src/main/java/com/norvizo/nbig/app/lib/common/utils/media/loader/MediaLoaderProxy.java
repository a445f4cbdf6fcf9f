/*
 * Forwards album and photo loading unchanged to the MediaLoader given at construction and adds no
 * state or behavior of its own.
 */
package com.norvizo.nbig.app.lib.common.utils.media.loader;

/**
 * 相册代理
 */
public class MediaLoaderProxy<PhotoType,AlbumType extends MediaMarker> {

    private MediaLoader loader;

    public MediaLoaderProxy(MediaLoader loader){
        this.loader = loader;
    }
    public void loadPhotos(AlbumType album, MediaLoader.PhotosCallback callback){
        loader.loadPhotos(album, callback);
    }
    public void loadAlbums(MediaLoader.AlbumsCallback callback){
        loader.loadAlbums(callback);
    }
}
