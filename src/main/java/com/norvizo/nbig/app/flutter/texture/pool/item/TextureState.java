package com.norvizo.nbig.app.flutter.texture.pool.item;

public enum TextureState {
    ready,//可用
    occupy,//占用
    /**
     * Set only by dispose, and a texture in this state is never handed out again.
     */
    release//释放掉
}
