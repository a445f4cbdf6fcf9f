/*
 * Registers the four native screens with the shared RouterHub under string keys, and names
 * DataEngine under "dataEngine" through the register method inherited from RouteModule. When load
 * and prepare run is decided by that base class.
 */
package com.norvizo.nbig.app.android.modules;

import com.norvizo.nbig.app.android.activity.LaunchActivity;
import com.norvizo.nbig.app.android.activity.NativeOneActivity;
import com.norvizo.nbig.app.android.activity.NativeThreeActivity;
import com.norvizo.nbig.app.android.activity.NativeTwoActivity;
import com.norvizo.nbig.app.android.modules.dataengine.DataEngine;
import com.norvizo.nbig.app.nrouter.core.RouterHub;
import com.norvizo.nbig.app.nrouter.core.RouteModule;

public class AndroidRoutes extends RouteModule {
    @Override
    public void load() {
        // Callers pass these keys to setPath, so "native2" opens NativeTwoActivity. Renaming a
        // key breaks those calls.
        RouterHub.instance.addRoute("launch", LaunchActivity.class);
        RouterHub.instance.addRoute("native1", NativeOneActivity.class);
        RouterHub.instance.addRoute("native2", NativeTwoActivity.class);
        RouterHub.instance.addRoute("native3", NativeThreeActivity.class);

    }

    @Override
    public void prepare() {
        // Only the class is passed; no DataEngine instance is created here.
        register("dataEngine", DataEngine.class);
    }
}
