/*
 * Holds the intent extra keys, request and result codes and animation values used with the filter
 * activity; the two reveal keys carry the circle's centre as view coordinates in pixels.
 */
package com.dranelix.android.apps.ui.activity;

public final class PorterFilterActivityKt {
    public static final String FAB_REVEAL_X = "EXTRA_FAB_REVEAL_X";
    public static final String FAB_REVEAL_Y = "EXTRA_FAB_REVEAL_Y";
    public static final String SELECTED_CATEGORY = "SELECTED_CATEGORY";
    private static final long ANIMATION_CIRCULAR_REVEAL_DURATION = 400L;
    private static final float ANIMATION_RADIUS_MULTIPLIER = 1.1F;
    public static final int FILTER_REQUEST_CODE = 333;
    public static final int RESULT_RESET = 4;
}
