package com.dranelix.android.apps.ui.presenter.gallery;

/**
 * Starts a gallery's automatic paging; the gallery view calls it once its pages are laid out.
 */
public interface AutoScrollInterface {

    void startAutoScroll();
}
