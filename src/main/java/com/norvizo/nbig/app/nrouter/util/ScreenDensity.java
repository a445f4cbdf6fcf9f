/*
 * Reads the display's real metrics once, when init first creates the singleton, and serves its
 * density from them.
 */
package com.norvizo.nbig.app.nrouter.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenDensity {
    private DisplayMetrics metrics = new DisplayMetrics();

    public static ScreenDensity instance;

    public static void init(Context context) {
        synchronized (ScreenDensity.class) {
            // Later init calls, even with another context, keep the first instance; instance stays
            // null until init runs.
            if (instance == null) {
                instance = new ScreenDensity(context);
            }
        }
    }

    private ScreenDensity(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
    }

    public float getDensity() {
        return metrics.density;
    }
}
