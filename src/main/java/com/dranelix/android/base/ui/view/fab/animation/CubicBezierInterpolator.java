package com.dranelix.android.base.ui.view.fab.animation;

import android.view.animation.PathInterpolator;

/**
 * The easing of a cubic Bézier curve from (0, 0) to (1, 1) through the two control points
 * (x1, y1) and (x2, y2), as CSS's cubic-bezier() gives it.
 */
public class CubicBezierInterpolator extends PathInterpolator {

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        super((float) x1, (float) y1, (float) x2, (float) y2);
    }
}
