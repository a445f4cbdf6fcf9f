/*
 * Defines the screen operations RouteRequest delegates to: launching a target path, or finishing
 * the current screen.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.os.Bundle;

/**
 * 导航器
 */
public interface Navigator {

    //导航至目标页面
    void navigate(String target);

    //导航至目标页面，并携带数据
    void navigate(String target, Bundle bundle);

    //导航至目标页面，并请求结果
    void navigateForResult(String target, int requestCode);

    //导航至目标页面，并请求结果，同时携带数据
    void navigateForResult(String target, Bundle bundle, int requestCode);


    /**
     * Finishes the current screen after setting resultCode and the bundle's data as its result.
     */
    void finishWithResult(Bundle bundle, int resultCode);

    void finishWithResult(int resultCode);

    //不携带数据finish
    void finish();
}
