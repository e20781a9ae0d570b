/*
 * Holds private defaults for animation delay, card spacing, translation offset, visible card
 * count, and swipe distance and velocity thresholds.
 */
package com.dranelix.android.apps.ui.view;

public final class FadingCardGalleryKt {
    private static final int DEFAULT_ANIMATION_DELAY = 50;
    private static final int DEFAULT_CARD_SPACING = 10;
    private static final float DEFAULT_TRANSLATION_OFFSET = 50.0f;
    private static final int DEFAULT_VISIBLE_COUNT = 3;
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
}
