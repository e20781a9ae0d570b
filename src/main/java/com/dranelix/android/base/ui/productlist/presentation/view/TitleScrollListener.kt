/*
 * Adapts a boolean visibility callback into the fragment's title visibility change handler.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

class TitleScrollListener(private val fragment: ProductListFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.onTitleVisibilityChange(visible)
    }
}
