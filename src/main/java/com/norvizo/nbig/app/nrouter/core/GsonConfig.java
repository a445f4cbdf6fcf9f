package com.norvizo.nbig.app.nrouter.core;

public class GsonConfig implements RouteConfig {

    /**
     * Shared instance that holds one gson object created at class load.
     */
    public static final GsonConfig instance = new GsonConfig();

    private com.google.gson.Gson gson = new com.google.gson.Gson();

}
