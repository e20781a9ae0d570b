/*
 * Holds a private START_ANGLE constant of 270 degrees.
 */
package com.dranelix.android.apps.ui.view;

public final class DeterminateCircularProgressBarKt {
    private static final float START_ANGLE = 270.0f;
}
