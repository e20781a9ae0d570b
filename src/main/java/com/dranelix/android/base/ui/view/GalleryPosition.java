package com.dranelix.android.base.ui.view;

/**
 * A gallery that can tell which page it shows.
 */
public interface GalleryPosition {
    int getCurrentPosition();
}
