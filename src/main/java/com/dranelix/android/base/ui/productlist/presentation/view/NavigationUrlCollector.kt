/*
 * Carries out navigation requested by the view model: it can pop the back stack, then passes the
 * URL action to the activity callbacks.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.utils.url.UrlActionWithPopBackStack
import kotlinx.coroutines.flow.FlowCollector

class NavigationUrlCollector(private val fragment: ProductListFragment) : FlowCollector<UrlActionWithPopBackStack> {
    override suspend fun emit(value: UrlActionWithPopBackStack) {
        // The null-safe chain skips the pop when detached.
        if (value.shouldPopBackStack) fragment.activity?.supportFragmentManager?.popBackStack()
        fragment.getActivityCallbacks().navigateToAction(value.urlAction)
    }
}
