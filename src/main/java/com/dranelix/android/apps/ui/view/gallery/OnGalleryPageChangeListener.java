package com.dranelix.android.apps.ui.view.gallery;

/**
 * Told the position of the gallery page that has just been selected.
 */
public interface OnGalleryPageChangeListener {

    void onGalleryPageChangeListener(int position);
}
