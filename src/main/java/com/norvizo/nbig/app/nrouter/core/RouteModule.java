/*
 * Holds the path-to-class map for one group of routes; RouterHub falls back to its getRoute after
 * RouteRequest.addModule runs prepare and load.
 */
package com.norvizo.nbig.app.nrouter.core;

import java.util.HashMap;
import java.util.Map;

public abstract class RouteModule {

    /**
     * Created lazily on the first register; a later register for the same path replaces the
     * earlier class.
     */
    private Map<String, Class> routes;


    //准备，初始化工作
    public abstract void prepare();

    //装载路由数据
    public abstract void load();


    public synchronized <T> void register(String path, Class<T> clazz) {
        ensureRoutes();
        routes.put(path, clazz);
    }

    synchronized Class getRoute(String path) {
        return routes == null ? null : routes.get(path);
    }

    private void ensureRoutes() {
        if (routes == null) {
            routes = new HashMap<>();
        }
    }
}
