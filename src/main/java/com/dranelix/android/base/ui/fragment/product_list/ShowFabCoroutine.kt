/*
 * Shows or hides the active-filters view and the FAB based on the helper's filter state.
 */
package com.dranelix.android.base.ui.fragment.product_list

import android.view.View

internal fun ProductListOldFragment.showFabCoroutine(
    helper: ProductListOldFragment.FilterHelper,
    isFiltered: Boolean?,
    show: Boolean,
) {
    // A null isFiltered keeps the previous state, so after true and then null the view stays
    // visible.
    helper.isFiltered = isFiltered ?: helper.isFiltered
    binding.apply {
        activeFiltersView.visibility = if (helper.isFiltered) View.VISIBLE else View.GONE
        if (show) {
            fabIcon.show(helper.listener)
        } else {
            fabIcon.hide(helper.listener)
        }
    }
}
