package com.dranelix.android.ui.compose.theme;

import g0.a_2;

/**
 * Each step doubles the previous one (4, 8, 16, 32), so quarter and half are fractions of
 * DefaultPadding and double is twice it.
 */
public final class PaddingKt {
    private static final float QuarterPadding = a_2.j(4);
    private static final float HalfPadding = a_2.j(8);
    private static final float DefaultPadding = a_2.j(16);
    private static final float DoublePadding = a_2.j(32);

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
