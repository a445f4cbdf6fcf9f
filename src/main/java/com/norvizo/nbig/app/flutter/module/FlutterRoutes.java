/*
 * Maps the "flutter" path, which LaunchActivity navigates to, onto FlutterMainActivity; prepare is
 * empty, so nothing is registered.
 */
package com.norvizo.nbig.app.flutter.module;

import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;
import com.norvizo.nbig.app.nrouter.core.RouterHub;
import com.norvizo.nbig.app.nrouter.core.RouteModule;

public class FlutterRoutes extends RouteModule {
    @Override
    public void load() {
        RouterHub.instance.addRoute("flutter",FlutterMainActivity.class);
    }

    @Override
    public void prepare() {

    }
}
