/*
 * Implements Navigator with Android activities. A route path is resolved to a class through
 * RouterHub.instance.getRoute and packed into an explicit Intent. That Intent is started from
 * whatever activity the hub's activity tracker returns at that moment, and the finishing methods
 * act on that same tracked activity. RouterInitializer.init must have run first, since both the
 * context and the tracker are read from RouterHub.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator implements Navigator {


    @Override
    public void navigate(String target) {
        Intent intent = new Intent();
        intent.setClass(RouterHub.getContext(), RouterHub.instance.getRoute(target));
        RouterHub.getActivityTracker().getActivity().startActivity(intent);
    }

    @Override
    public void navigate(String target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(RouterHub.getContext(), RouterHub.instance.getRoute(target));
        intent.putExtras(bundle);
        RouterHub.getActivityTracker().getActivity().startActivity(intent);
    }

    @Override
    public void navigateForResult(String target, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(RouterHub.getContext(), RouterHub.instance.getRoute(target));
        // requestCode is handed to Android unchanged, so the result comes back to the tracked
        // activity's onActivityResult.
        RouterHub.getActivityTracker().getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void navigateForResult(String target, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(RouterHub.getContext(), RouterHub.instance.getRoute(target));
        intent.putExtras(bundle);
        RouterHub.getActivityTracker().getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishWithResult(Bundle bundle, int resultCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // setResult must come before finish so that the result reaches the activity that started
        // this one.
        RouterHub.getActivityTracker().getActivity().setResult(resultCode, intent);
        RouterHub.getActivityTracker().getActivity().finish();
    }

    @Override
    public void finishWithResult(int resultCode) {
        RouterHub.getActivityTracker().getActivity().setResult(resultCode);
        RouterHub.getActivityTracker().getActivity().finish();
    }

    @Override
    public void finish() {
        RouterHub.getActivityTracker().getActivity().finish();
    }
}
