/*
 * Runs an order-calculate request and suspends until the callback-based RequestManager call
 * answers with a RepositoryResult<Bag>. suspendCancellableCoroutine bridges the callbacks: success
 * resumes with the bag, and returned errors are mapped through handleGetBagErrors. The executeCall
 * failure lambda resumes with a default error built from the context and
 * checkout_get_bag_error_unknown.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.zlayer.features.bag.extensions.getDefaultGetBagError
import com.dranelix.android.base.zlayer.features.bag.extensions.handleGetBagErrors
import com.dranelix.core.qualifiers.ForApplication
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

open class OrderCalculateRepository @Inject constructor(
    @ForApplication val context: Context,
    private val orderCalculateFactory: OrderCalculateFactory
) {

    suspend fun execute(clearOrderMessages: Boolean? = null) = suspendCancellableCoroutine<RepositoryResult<Bag>> { continuation ->
        val request = orderCalculateFactory.createRequest().let { request ->
            if (clearOrderMessages != null) request.clearMessages(clearOrderMessages) else request
        }
        val call = RequestManager.executeCall(request) {
            continuation.resume(RepositoryResult.ErrorResult(getDefaultGetBagError(context,
                R.string.checkout_get_bag_error_unknown)))
        }

        // If executeCall returns null, this step is skipped, so the continuation can only be
        // resumed by the lambda above.
        call?.isSuccessfulOrElse({ bag ->
            continuation.resume(RepositoryResult.SuccessResult(bag))
        }, { errors ->
            continuation.resume(RepositoryResult.ErrorResult(errors.handleGetBagErrors(context)))
        })
    }

}
