/*
 * Forwards every emitted list of speed dial filter options, empty lists included, to the
 * fragment's filter button update.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.view.speeddial.SpeedDialFilterOption
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialOptionsCollector(private val fragment: ProductListFragment) : FlowCollector<List<SpeedDialFilterOption>> {
    override suspend fun emit(value: List<SpeedDialFilterOption>) {
        fragment.updateFilterButton(value)
    }
}
