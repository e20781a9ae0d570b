/*
 * Presents the checkout order items as a read-only list. The caller supplies the items and this
 * presenter puts them in an adapter. A nested injectable Factory builds the presenter once the
 * fragment exists.
 */
package com.dranelix.android.apps.ui.presenter.checkout

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.ui.adapter.checkout.CheckoutItemsAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.checkout.CheckoutItemsFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.obrario.sdk.bag.model.OrderItem

import javax.inject.Inject

class CheckoutItemsPresenter(fragment: CheckoutItemsFragment,
                             uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                             connectivityStateFlow: ConnectivityStateFlow)
    : BasePresenter<CheckoutItemsFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Sets a fresh adapter each call, replacing any previous one. No click handling or loading
     * state is attached.
     */
    fun prepareRecyclerView(recyclerView: RecyclerView, orderItems: ArrayList<OrderItem>) {
        recyclerView.adapter = CheckoutItemsAdapter(orderItems)
    }

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow)
        : BasePresenter.Factory<CheckoutItemsFragment, CheckoutItemsPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        /**
         * Combines the injected handler and connectivity flow with the fragment supplied at
         * runtime.
         */
        override fun create(fragment: CheckoutItemsFragment) = CheckoutItemsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
    }
}
