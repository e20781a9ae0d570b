/*
 * Builds a remove-from-bag request for one item and runs it through RequestManager.executeCall
 * whenever this RxJava Func0's call() is invoked. Request failures reported as ApiNewException are
 * handed to RemoveFromBagUnknownErrorHandler.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

class RemoveFromBagCall(private val observables: BagNewObservables,
                        private val partNumber: String,
                        private val quantity: Int,
                        private val reservationId: String?,
                        private val includeFullCart: Boolean?) : Func0<ApiResponse<Bag, BagTransactionErrors>?> {

    /**
     * A single BagTransactionItem carries partNumber, quantity and reservationId.
     * RemoveFromBagUnknownErrorHandler turns any ApiNewException into a thrown generic unknown-bag
     * error.
     */
    override fun call(): ApiResponse<Bag, BagTransactionErrors>? = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.removeFromBagFactory.createRequest(
                    removeItems = listOf(
                            BagTransactionItem(partNumber, quantity, reservationId)
                    )
            ).let {
                // When includeFullCart is null, the request keeps its own default for including
                // the shopping cart. When it is true or false, that value is passed to
                // includeShoppingCart.
                if (includeFullCart != null) {
                    it.includeShoppingCart(includeFullCart)
                } else it
            },
            errorHandler = RemoveFromBagUnknownErrorHandler(observables))
}
