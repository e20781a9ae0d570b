/*
 * Holds five fixed light-theme colors as packed long values, built once with Compose's Color
 * function and read through static getters.
 */
package com.dranelix.android.ui.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorsKt {
    /**
     * primaryLight and onSecondaryLight are built from the same number, so they resolve to the
     * same color. Changing one does not change the other.
     */
    private static final long primaryLight = ColorKt.Color(4294967295L);
    private static final long onPrimaryLight = ColorKt.Color(4278190080L);
    private static final long secondaryLight = ColorKt.Color(4283782485L);
    private static final long onSecondaryLight = ColorKt.Color(4294967295L);
    private static final long surfaceLight = ColorKt.Color(4289506476L);

    public static final long getOnPrimaryLight() {
        return onPrimaryLight;
    }

    public static final long getOnSecondaryLight() {
        return onSecondaryLight;
    }

    public static final long getPrimaryLight() {
        return primaryLight;
    }

    public static final long getSecondaryLight() {
        return secondaryLight;
    }

    public static final long getSurfaceLight() {
        return surfaceLight;
    }
}
