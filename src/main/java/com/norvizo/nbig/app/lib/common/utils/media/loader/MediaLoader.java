/*
 * Contract for loading albums and their photos asynchronously, with each result delivered as a
 * whole list to a single-method callback.
 */
package com.norvizo.nbig.app.lib.common.utils.media.loader;

import java.util.List;

public interface MediaLoader<PhotoType,AlbumType extends MediaMarker> {
    void loadPhotos(AlbumType album, PhotosCallback callback);
    void loadAlbums(AlbumsCallback callback);

    interface PhotosCallback<PhotoType>{
        void event(List<PhotoType> data);
    }
    interface AlbumsCallback<AlbumType extends MediaMarker>{
        void event(List<AlbumType> data);
    }
}
