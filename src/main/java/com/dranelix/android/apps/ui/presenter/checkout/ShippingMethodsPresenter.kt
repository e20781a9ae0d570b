/*
 * Shows the available shipping methods in a list and writes the id of the tapped method back to
 * the checkout activity. setShippingMethods fills a new ShippingMethodsAdapter with the methods
 * and the current id, attaches it, and registers a click listener. The listener finds the method
 * at the tapped position, stores its id on CheckoutActivity and goes back. The nested Factory
 * builds one presenter per fragment with the injected handler and connectivity flow.
 */
package com.dranelix.android.apps.ui.presenter.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.apps.ui.adapter.bag.ShippingMethodsAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.checkout.ShippingMethodsFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.RecyclerItemClick
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import javax.inject.Inject

class ShippingMethodsPresenter(fragment: ShippingMethodsFragment, uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                              connectivityStateFlow: ConnectivityStateFlow
) : BasePresenter<ShippingMethodsFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    fun setShippingMethods(recyclerView: RecyclerView?, shippingMethods: List<ShippingMethod>, shippingMethodId: String?) {

        val shippingMethodsAdapter = ShippingMethodsAdapter().apply {
            // The current shipping method id is handed to the adapter together with the list it is
            // shown with.
            setItems(shippingMethods, shippingMethodId)
        }

        // With a null RecyclerView no adapter is attached.
        recyclerView?.adapter = shippingMethodsAdapter
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(parent: RecyclerView, position: Int, view: View) {
                val activity = fragment.activity as CheckoutActivity
                val adapter = recyclerView?.adapter as ShippingMethodsAdapter

                // When no method is found at the position, nothing is stored and the screen stays
                // open.
                adapter.getShippingMethod(position)?.let {
                    activity.shippingMethodId = it.id
                    activity.onBackPressed()
                }

            }
        })
    }

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow) : BasePresenter.Factory<ShippingMethodsFragment, ShippingMethodsPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        /**
         * Each call returns a new presenter for the given fragment, reusing the factory's injected
         * dependencies.
         */
        override fun create(fragment: ShippingMethodsFragment) = ShippingMethodsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)

    }

}
