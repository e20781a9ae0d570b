/*
 * Holds private inner and side spacing multipliers, 1 and 6.
 */
package com.dranelix.android.apps.ui.view;

public final class EventItemSpacingDecorationKt {
    private static final int SPACING_INNER_MULTIPLIER = 1;
    private static final int SPACING_SIDE_MULTIPLIER = 6;
}
