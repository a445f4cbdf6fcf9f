/*
 * Single mutable object that serves as both the setup Router and the fluent RouteChain. Chain
 * calls record the path, bundle, request code and action, and navigate turns them into one
 * Navigator call and then resets them. RouterHub keeps the attached instance, so every caller of
 * RouterFacade.getRequest shares this state.
 */
package com.norvizo.nbig.app.nrouter.core;

class RouteRequest implements Router, RouteChain {
    enum Action {
        pop, push
    }


    String path;

    BundleBuilder bundle;

    Action action = Action.push;

    private RouteConfig config;

    Navigator navigator;

    /**
     * -777 marks that no request code was set; every branch below compares against it.
     */
    int requestCode = -777;

    public RouteChain setPath(String path) {
        this.path = path;
        return this;
    }

    public RouteChain pop() {
        action = Action.pop;
        return this;
    }

    public RouteChain push() {
        action = Action.push;
        return this;
    }

    public void navigate() {
        if (action == Action.pop) {
            goBack();
        } else {
            // Only a push needs a path; pop ignores it.
            if (path == null) {
                throw new RuntimeException("NRouter : target path must be not null");
            }
            launch();
        }
        // Each navigate clears what was set for it, so the next one starts as a plain push.
        path = null;
        bundle = null;
        requestCode = -777;
        action = Action.push;
    }

    /**
     * Picks the finish call from bundle and requestCode. Both set gives finishWithResult with
     * both; a code without a bundle gives finishWithResult with the code as result code; no code
     * gives a plain finish even when a bundle was set.
     */
    private void goBack() {
        if (bundle == null) {
            if (requestCode == -777) {
                navigator.finish();
            } else {
                navigator.finishWithResult(requestCode);
            }
        } else {
            if (requestCode != -777) {
                navigator.finishWithResult(bundle.getBundle(), requestCode);
            } else {
                navigator.finish();
            }
        }
    }

    /**
     * Same two-way choice as goBack, except that a bundle, when set, is always passed along.
     */
    private void launch() {
        if (bundle == null) {
            if (requestCode == -777) {
                navigator.navigate(path);
            } else {
                navigator.navigateForResult(path, requestCode);
            }
        } else {
            if (requestCode == -777) {
                navigator.navigate(path, bundle.getBundle());
            } else {
                navigator.navigateForResult(path, bundle.getBundle(), requestCode);
            }
        }
    }

    public Router setNavigator(Navigator navigator) {
        this.navigator = navigator;
        return this;
    }

    public Router setConfig(RouteConfig config) {
        this.config = config;
        return this;
    }

    @Override
    public void attach() {
        RouterHub.setRequest(this);
    }

    //添加module
    @Override
    public Router addModule(RouteModule module) {
        module.prepare();
        module.load();
        RouterHub.addModule(module);
        return this;
    }

    public RouteChain setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public RouteChain withBundle(BundleBuilder.Callback callback) {
        // Each call starts a fresh builder, so values from an earlier withBundle are dropped.
        bundle = BundleBuilder.create();
        callback.handle(bundle);
        return this;
    }
}
