package com.norvizo.nbig.app.nrouter.core;

public class GsonConfig implements RouteConfig {

    /**
     * Shared instance that holds one gson object created at class load.
     */
    public static final GsonConfig instance = new GsonConfig();

    private com.google.gson.u7c72u8836u9c45u77e1 gson = new com.google.gson.u7c72u8836u9c45u77e1();

}
