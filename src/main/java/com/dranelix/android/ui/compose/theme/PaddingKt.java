/*
 * Defines four padding sizes in dp, each twice the one before it: 4, 8, 16 and 32, read through
 * static getters.
 */
package com.dranelix.android.ui.compose.theme;

import androidx.compose.ui.unit.DpKt;

public final class PaddingKt {
    /**
     * Each value is stored as the float that getDp returns, so the getters hand back raw floats
     * rather than a wrapped type.
     */
    private static final float QuarterPadding = DpKt.getDp(4);
    private static final float HalfPadding = DpKt.getDp(8);
    private static final float DefaultPadding = DpKt.getDp(16);
    private static final float DoublePadding = DpKt.getDp(32);

    public static final float getDefaultPadding() {
        return DefaultPadding;
    }

    public static final float getDoublePadding() {
        return DoublePadding;
    }

    public static final float getHalfPadding() {
        return HalfPadding;
    }

    public static final float getQuarterPadding() {
        return QuarterPadding;
    }
}
