/*
 * Setup interface returned by RouterInitializer.init; attach makes the request global.
 */
package com.norvizo.nbig.app.nrouter.core;

public interface Router {
    Router setNavigator(Navigator navigator);

    Router setConfig(RouteConfig config);

    void attach();

    //添加module
    Router addModule(RouteModule module);
}
