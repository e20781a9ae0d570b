/*
 * The Func0 that builds and executes the add-to-bag call through RequestManager. The call holds
 * one BagTransactionItem made from the part number, quantity and optional reservation id, and
 * sends the bot manager headers with it.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.BotManagerUtils
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

/** Adds [quantity] of [partNumber] to the bag, sending the device (bot manager) headers. */
class AddToBagRequest(private val observables: BagNewObservables,
                      private val partNumber: String,
                      private val quantity: Int,
                      private val reservationId: String?,
                      private val includeFullCart: Boolean?) : Func0<ApiResponse<Bag, BagTransactionErrors>?> {

    /**
     * includeShoppingCart is applied only when includeFullCart is non-null, so null leaves the
     * request's own default. When RequestManager invokes the error handler, it throws the
     * unknown-bag-error message from BagNewObservables instead of returning a response.
     */
    override fun call(): ApiResponse<Bag, BagTransactionErrors>? = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.addToBagFactory.createRequest(
                    listOf(BagTransactionItem(partNumber, quantity, reservationId)),
                    BotManagerUtils.getBotManagerHeaders()
            ).let { if (includeFullCart != null) it.includeShoppingCart(includeFullCart) else it },
            errorHandler = { throw observables.getDefaultError(R.string.checkout_get_bag_error_unknown) })
}
