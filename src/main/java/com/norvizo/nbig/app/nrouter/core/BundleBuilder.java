/*
 * Builds a Bundle through chained putString calls; RouteRequest.withBundle creates one and passes
 * it to a Callback that fills it.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.os.Bundle;

public class BundleBuilder {

    private Bundle bundle = new Bundle();

    private BundleBuilder() {
    }

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public interface Callback {
        void handle(BundleBuilder builder);
    }
}
