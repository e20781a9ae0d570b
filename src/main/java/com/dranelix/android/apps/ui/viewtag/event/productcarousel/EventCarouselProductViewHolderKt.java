/*
 * Holds two integer constants for the event product carousel, 16 and 4.
 */
package com.dranelix.android.apps.ui.viewtag.event.productcarousel;

public final class EventCarouselProductViewHolderKt {
    private static final int PRODUCTS_TO_SHOW = 16;
    public static final int RECENT_PRODUCTS_MIN = 4;
}
