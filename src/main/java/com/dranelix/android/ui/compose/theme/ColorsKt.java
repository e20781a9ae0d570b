package com.dranelix.android.ui.compose.theme;

import androidx.compose.ui.graphics.c_2;

/**
 * Each color is converted once when the class loads, and every getter returns that same stored
 * long.
 */
public final class ColorsKt {
    private static final long primaryLight = c_2.d(4294967295L);
    private static final long onPrimaryLight = c_2.d(4278190080L);
    private static final long secondaryLight = c_2.d(4283782485L);
    /**
     * This uses the same argument as primaryLight, so both resolve to the same color.
     */
    private static final long onSecondaryLight = c_2.d(4294967295L);
    private static final long surfaceLight = c_2.d(4289506476L);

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
