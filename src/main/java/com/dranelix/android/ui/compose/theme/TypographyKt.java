/*
 * Builds font families and one style set once, in the static initializer, and exposes the style
 * set through getYnapTypography. Three families come from the primary, secondary and tertiary font
 * resources. Each is made by passing a single entry from f_2.b, with the same weight from
 * fontWeights.c(), to e_2.a.
 */
package com.dranelix.android.ui.compose.theme;

import androidx.compose.material3.k_2;

import c0.j_2;

import com.dranelix.android.ui.R;

import d0.c_2;
import d0.d_2;
import d0.e_2;
import d0.f_2;
import d0.m_2;

public final class TypographyKt {
    private static final k_2 baseline = new k_2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    private static final d_2 primaryTypography;
    private static final d_2 secondaryTypography;
    private static final d_2 tertiaryTypography;
    private static final k_2 ynapTypography;

    static {
        c_2[] fonts = new c_2[1];
        int primaryFont = R.font.primary_font;
        m_2.a_2 fontWeights = m_2.b;
        fonts[0] = f_2.b(primaryFont, fontWeights.c(), 0, 0, 12, null);
        d_2 primaryFontFamily = e_2.a(fonts);
        primaryTypography = primaryFontFamily;
        secondaryTypography = e_2.a(f_2.b(R.font.secondary_font, fontWeights.c(), 0, 0, 12, null));
        tertiaryTypography = e_2.a(f_2.b(R.font.tertiary_font, fontWeights.c(), 0, 0, 12, null));
        // Argument position decides which slot each entry fills. The first nine entries are copied
        // from baseline unchanged, then come three copies of baseline.a(), b() and c() that use
        // primaryFontFamily with 18, 16 and 14 passed through g0.e_2.c, and finally baseline.j(),
        // k() and l().
        ynapTypography = new k_2(baseline.d(), baseline.e(), baseline.f(), baseline.g(), baseline.h(), baseline.i(), baseline.m(), baseline.n(), baseline.o(), j_2.c(baseline.a(), 0L, g0.e_2.c(18), null, null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null), j_2.c(baseline.b(), 0L, g0.e_2.c(16), null, null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null), j_2.c(baseline.c(), 0L, g0.e_2.c(14), null, null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null), baseline.j(), baseline.k(), baseline.l());
    }

    public static final k_2 getYnapTypography() {
        return ynapTypography;
    }
}
