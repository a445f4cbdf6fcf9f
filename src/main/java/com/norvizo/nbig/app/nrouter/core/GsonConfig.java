/*
 * Shared RouteConfig singleton that carries its own Gson instance.
 */
package com.norvizo.nbig.app.nrouter.core;

import com.google.gson.Gson;

public class GsonConfig implements RouteConfig {

    public static final GsonConfig instance = new GsonConfig();

    private Gson gson = new Gson();

}
