/*
 * Holds one private constant, INVALID_POSITION, set to -1.
 */
package com.dranelix.android.apps.ui.view;

public final class CoreMediaCarouselRecyclerViewKt {
    private static final int INVALID_POSITION = -1;
}
