/*
 * Wraps a callback-style request that removes items from the bag in a suspending call returning
 * RepositoryResult<Bag>. The factory builds the request from the items, the optional shopping-cart
 * flag is applied only when given, and RequestManager runs it. The error handler and both outcomes
 * of the returned response resume the same continuation, with either the updated bag or an error
 * mapped by the bag-transaction helpers.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.zlayer.features.bag.extensions.getDefaultBagTransactionError
import com.dranelix.android.base.zlayer.features.bag.extensions.handleBagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class RemoveFromBagRepository @Inject constructor(
        private val removeFromBagFactory: RemoveFromBagFactory
) {

    suspend fun execute(items: List<BagTransactionItem>, includeShoppingCart: Boolean? = null): RepositoryResult<Bag> = suspendCancellableCoroutine { continuation ->

        val getBagRequest = removeFromBagFactory.createRequest(items).let { request ->
            includeShoppingCart?.let { request.includeShoppingCart(it) } ?: request
        }

        RequestManager.executeCall(request = getBagRequest,
                errorHandler = {
                    continuation.resume(RepositoryResult.ErrorResult(getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown)))
                })?.apply {
            // A response that comes back is split here: success carries the updated Bag, and a
            // failure is turned into an error by handleBagTransactionErrors.
            this.isSuccessfulOrElse(
                    onSuccess = { continuation.resume(RepositoryResult.SuccessResult(it)) },
                    onError = { continuation.resume(RepositoryResult.ErrorResult(it.handleBagTransactionErrors())) })
        }
    }
}
