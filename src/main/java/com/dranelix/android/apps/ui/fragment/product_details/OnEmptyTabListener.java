package com.dranelix.android.apps.ui.fragment.product_details;

/**
 * Callback that hands back the tab fragment reported as having no content.
 */
public interface OnEmptyTabListener {
    void tabIsEmpty(ProductDetailsTabFragment tabFragment);
}
