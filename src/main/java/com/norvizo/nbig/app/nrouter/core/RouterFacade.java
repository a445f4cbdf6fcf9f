/*
 * Entry point that gives callers the request attached to RouterHub, or null before attach.
 */
package com.norvizo.nbig.app.nrouter.core;

public class RouterFacade {

    public static RouteChain getRequest() {
        return RouterHub.getRequest();
    }
}
