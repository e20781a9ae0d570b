/*
 * Adds items to the shopping bag and turns the callback-based request into a suspending call.
 * execute builds a request from the factory with bot-manager headers. It sets the shopping-cart
 * option only when one is given, then suspends until the trailing block or isSuccessfulOrElse
 * resumes it with the updated Bag or an error.
 */
package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.android.base.zlayer.features.bag.extensions.getDefaultBagTransactionError
import com.dranelix.android.base.zlayer.features.bag.extensions.handleBagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AddToBagRepository @Inject constructor(private val addToBagFactory: AddToBagFactory) {

    /**
     * A null includeShoppingCart leaves the built request untouched; true or false is passed to
     * includeShoppingCart on it.
     */
    suspend fun execute(bagItems: List<BagTransactionItem>, includeShoppingCart: Boolean? = null): RepositoryResult<Bag> {
        // The caller stays suspended until one callback below resumes it; resuming the same
        // continuation twice throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            RequestManager.executeCall(addToBagFactory.createRequest(bagItems, BotManagerUtils.getBotManagerHeaders()).let { request ->
                includeShoppingCart?.let { request.includeShoppingCart(it) } ?: request
            }) {
                // Builds a generic bag error from the checkout unknown-error string instead of a
                // server-specific message.
                val defaultErrorMessage = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown)
                continuation.resume(RepositoryResult.ErrorResult(defaultErrorMessage))
            }
                ?.isSuccessfulOrElse(onSuccess = { bag -> continuation.resume(RepositoryResult.SuccessResult(bag)) },
                        onError = { error -> continuation.resume(RepositoryResult.ErrorResult(error.handleBagTransactionErrors())) })
        }
    }
}
