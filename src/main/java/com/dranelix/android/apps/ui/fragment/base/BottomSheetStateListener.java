package com.dranelix.android.apps.ui.fragment.base;

/**
 * Told when a screen's bottom sheet (the product list over the gallery) moves to a new state.
 */
public interface BottomSheetStateListener {
    void onBottomSheetStateChanged(int bottomSheetState);
}
