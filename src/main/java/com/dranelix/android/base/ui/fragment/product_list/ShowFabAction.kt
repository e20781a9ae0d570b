/*
 * Shows or hides the active-filters view and the floating action button together, passing the
 * helper's listener as the button's visibility-change listener.
 */
package com.dranelix.android.base.ui.fragment.product_list

import android.view.View

internal class ShowFabAction(
    private val helper: ProductListPagingFragment.FilterHelper,
    private val show: Boolean
) {
    internal fun run() {
        helper.fragment.activeFiltersView.visibility = if (show) View.VISIBLE else View.GONE
        if (show) helper.fragment.fab.show(helper.listener) else helper.fragment.fab.hide(helper.listener)
    }

}
