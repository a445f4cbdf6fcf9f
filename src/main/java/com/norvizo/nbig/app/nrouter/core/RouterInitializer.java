/*
 * Sets up RouterHub and returns a new request that still needs attach to become the shared one.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.app.Application;

public class RouterInitializer {

    public static Router init(Application context) {
        RouterHub.setContext(context);
        RouterHub.registerActivityTracker();
        return new RouteRequest();
    }
}
