/*
 * Method-free marker type accepted by Router.setConfig; GsonConfig implements it.
 */
package com.norvizo.nbig.app.nrouter.core;

public interface RouteConfig {
}
