/*
 * Fluent request API in which each setter returns the chain and navigate performs the collected
 * action.
 */
package com.norvizo.nbig.app.nrouter.core;

public interface RouteChain {
    //目标地址
    RouteChain setPath(String path);

    //pop
    RouteChain pop();

    //push
    RouteChain push();

    void navigate();

    RouteChain setRequestCode(int requestCode);

    //跳转携带信息
    RouteChain withBundle(BundleBuilder.Callback callback);
}
