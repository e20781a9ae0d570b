/*
 * Holds two private integer width divisors, one for phones and one for tablets.
 */
package com.dranelix.android.apps.ui.adapter.porter.stack;

public final class PorterCarouselAdapterKt {

    private static final int WIDTH_DIVISOR_PHONE = 1;

    private static final int WIDTH_DIVISOR_TABLET = 3;
}
