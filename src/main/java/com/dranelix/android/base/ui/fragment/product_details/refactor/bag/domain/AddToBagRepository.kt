/*
 * Turns the callback-based add-to-bag call into a suspending function that returns a
 * `RepositoryResult<Bag>`. It builds the request from the items and the bot-manager headers, and
 * sets `includeShoppingCart` only when the caller passes it. Any lambda below resumes the
 * continuation exactly once with a success or an error result.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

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

    suspend fun execute(items: List<BagTransactionItem>, includeShoppingCart: Boolean? = null) = suspendCancellableCoroutine<RepositoryResult<Bag>> { continuation ->
        val request = addToBagFactory.createRequest(bagTransactionItems = items, inputDeviceHeaderDTO = BotManagerUtils.getBotManagerHeaders()).let {
            // When the flag is null, the request is used exactly as built, so the flag goes out
            // only when the caller passes it.
            includeShoppingCart?.let { includeShoppingCart -> it.includeShoppingCart(includeShoppingCart) } ?: it
        }
        // The lambda given to `executeCall` resumes with a default bag error built from the
        // unknown-error string. If `executeCall` returns null, only that lambda can resume the
        // coroutine.
        RequestManager.executeCall(request, {
            continuation.resume(RepositoryResult.ErrorResult(getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown)))
        })?.let {
            // A successful response resumes with the `Bag`. Otherwise the response is mapped
            // through `handleBagTransactionErrors` into the error result.
            it.isSuccessfulOrElse({
                continuation.resume(RepositoryResult.SuccessResult(it))
            }, {
                continuation.resume(RepositoryResult.ErrorResult(it.handleBagTransactionErrors()))
            })
        }
    }

}
