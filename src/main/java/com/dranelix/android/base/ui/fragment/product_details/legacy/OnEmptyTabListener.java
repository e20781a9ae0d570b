/*
 * Single-method callback that receives the ProductDetailsTabFragment reporting itself empty.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

public interface OnEmptyTabListener {
    void tabIsEmpty(ProductDetailsTabFragment tabFragment);
}
