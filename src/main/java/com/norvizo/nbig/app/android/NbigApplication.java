/*
 * Configures the app-wide router once per process as the Application starts, so every later
 * navigation, from native screens or Flutter pages, goes through one request that already holds
 * its navigator, JSON config and the Android and Flutter route tables.
 */
package com.norvizo.nbig.app.android;

import android.app.Application;

import com.norvizo.nbig.app.android.modules.AndroidRoutes;
import com.norvizo.nbig.app.flutter.module.FlutterRoutes;
import com.norvizo.nbig.app.nrouter.core.ActivityNavigator;
import com.norvizo.nbig.app.nrouter.core.GsonConfig;
import com.norvizo.nbig.app.nrouter.core.RouterInitializer;

public class NbigApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the router up once: its navigator, config and route modules, then makes it the
        // shared request that RouterFacade hands out.
        RouterInitializer.init(this)
                .setNavigator(new ActivityNavigator())
                .setConfig(GsonConfig.instance)
                .addModule(new AndroidRoutes())
                .addModule(new FlutterRoutes())
                .attach();
    }
}
