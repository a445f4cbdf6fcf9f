/*
 * Static hub holding the shared routing state: the application context, the activity tracker, the
 * attached request, the added modules and its own route map. Context and request keep only their
 * first non-null value, so later init or attach calls do not replace them. Lookups check the hub's
 * own map first, then each module in the order it was added.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RouterHub {

    public static final RouterHub instance = new RouterHub();
    static RouteRequest request;
    static Context context;
    static ArrayList<RouteModule> modules = new ArrayList<>();
    private static ActivityTracker activityTracker;
    private Map<String, Class> routes = new HashMap<>();

    //注册activity追踪者
    synchronized static void registerActivityTracker() {
        if (activityTracker == null) {
            // Requires context to be an Application, so setContext must run first, as
            // RouterInitializer.init does.
            activityTracker = new ActivityTracker();
            ((Application) context).registerActivityLifecycleCallbacks(activityTracker);
        }
    }

    //获取activity追踪者
    static ActivityProvider getActivityTracker() {
        return activityTracker;
    }

    //添加模块
    synchronized static void addModule(RouteModule module) {
        modules.add(module);
    }

    //获取请求
    synchronized static RouteRequest getRequest() {
        return request;
    }

    //设置请求
    synchronized static void setRequest(RouteRequest request) {
        if (RouterHub.request == null) {
            RouterHub.request = request;
        }
    }

    //获取context
    public static synchronized Context getContext() {
        return context;
    }

    //设置context
    public static synchronized void setContext(Context context) {
        if (RouterHub.context == null) {
            RouterHub.context = context;
        }
    }

    public synchronized void addRoute(String path, Class clazz) {
        // The first class added for a path wins; later additions for that path are ignored.
        if (!routes.containsKey(path)) {
            routes.put(path, clazz);
        }
    }

    /**
     * Returns null for a path never added through addRoute nor registered by an added module.
     */
    synchronized Class getRoute(String path) {
        Class clazz = routes.get(path);
        // The loop stops at the first module that knows the path; if "/a" is in two modules, the
        // one added earlier answers.
        for (int i = 0; clazz == null && i < modules.size(); i++) {
            clazz = modules.get(i).getRoute(path);
        }
        return clazz;
    }

}
