package com.dranelix.android.apps;

import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * The app module's view of the running Application, for the A/ code: the same instance as the
 * base NapApplication, with the members A/ callers use.
 */
public abstract class NapApplication extends com.dranelix.android.base.NapApplication {

    public static NapApplication getInstance() {
        return (NapApplication) com.dranelix.android.base.NapApplication.getInstance();
    }

    /**
     * The size of the display in pixels, as the resources see it now (it follows rotation).
     */
    public Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
