/*
 * Turns a bag's payment options into a tappable list and copies the tapped choice onto the
 * checkout activity. setPaymentMethods builds a new PaymentMethodsAdapter from the bag's payment
 * information, saved card items and first payment instruction, attaches it to the RecyclerView and
 * registers a click listener. On each tap the listener checks the row's view type to decide which
 * values to store on CheckoutActivity before it navigates back. The nested Factory creates one
 * presenter per fragment and hands it the injected exception handler and connectivity flow.
 */
package com.dranelix.android.apps.ui.presenter.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.adapter.bag.PaymentMethodsAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.RecyclerItemClick
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

class PaymentMethodsPresenter(fragment: PaymentMethodsFragment, uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                              connectivityStateFlow: ConnectivityStateFlow) : BasePresenter<PaymentMethodsFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    fun setPaymentMethods(recyclerView: RecyclerView, bag: Bag) {

        val usablePaymentInformation = bag.paymentInformation
        val savedCardPayments = bag.savedCardPayments
        // A null saved-card container becomes an empty list, so the adapter is given a list even
        // when the bag has no saved cards.
        val savedWalletCards = savedCardPayments?.items ?: emptyList()
        // Only the first payment instruction is passed on; an empty list yields null instead of
        // throwing on index 0.
        val paymentEntity = if (bag.paymentInstruction.isNotEmpty()) bag.paymentInstruction[0] else null
        val paymentMethodsAdapter = PaymentMethodsAdapter()

        paymentMethodsAdapter.setItems(usablePaymentInformation, savedWalletCards, paymentEntity)
        recyclerView.adapter = paymentMethodsAdapter

        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(parent: RecyclerView, position: Int, view: View) {
                // Requires the fragment to be attached to a CheckoutActivity at click time,
                // because the selection is written onto that activity.
                val activity = fragment.activity as CheckoutActivity
                // The adapter is read from the RecyclerView when the tap happens, so it is
                // whatever adapter is attached at that moment.
                val adapter = recyclerView.adapter as PaymentMethodsAdapter

                // Any view type other than 2, 4 or 5 does nothing, so the tap neither changes the
                // selection nor leaves the screen.
                when (adapter.getItemViewType(position)) {
                    // Payment method row
                    2 -> {
                        activity.paymentMethod = adapter.getSelectedPaymentMethod(position)
                        // Going back only after storing the choice lets the previous checkout
                        // screen read the new payment method.
                        activity.onBackPressed()
                    }

                    // Saved card row
                    4 -> {
                        activity.paymentMethod = adapter.getSelectedPaymentMethod(position)
                        // Unlike a plain method row, a saved card also stores its token and brand,
                        // both looked up by the same position.
                        activity.apiToken = adapter.getCurrentSelectedItemApiToken(position)
                        activity.brand = adapter.getCurrentSelectedItemBrand(position)
                        activity.onBackPressed()
                    }

                    // Add card row
                    5 -> {
                        Toast.makeText(fragment.context, "Open add card", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow) : BasePresenter.Factory<PaymentMethodsFragment, PaymentMethodsPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        /**
         * Each call builds a new presenter for the given fragment that shares the factory's
         * injected dependencies.
         */
        override fun create(fragment: PaymentMethodsFragment) = PaymentMethodsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)

    }

}
