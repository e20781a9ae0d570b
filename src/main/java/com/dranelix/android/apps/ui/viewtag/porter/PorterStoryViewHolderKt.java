/*
 * Holds private phone and tablet width divisors, 1 and 2, and a video tag string.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

public final class PorterStoryViewHolderKt {

    private static final int WIDTH_DIVISOR_PHONE = 1;

    private static final int WIDTH_DIVISOR_TABLET = 2;

    private static final java.lang.String TAG_VIDEO = "video";
}
