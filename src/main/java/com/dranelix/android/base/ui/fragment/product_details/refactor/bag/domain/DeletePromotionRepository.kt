/*
 * Removes a promo code from the bag by building a request with the factory and running it through
 * RequestManager. Its callbacks are bridged into a suspending call that resumes with the updated
 * Bag or an error result.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.zlayer.features.bag.extensions.getDefaultPromotionError
import com.dranelix.android.base.zlayer.features.bag.extensions.handleSetPromotionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class DeletePromotionRepository @Inject constructor(
        private val deletePromotionFactory: DeletePromotionFactory
) {
    suspend fun execute(promoCode: String) = suspendCancellableCoroutine<RepositoryResult<Bag>> { cont ->
        val req = deletePromotionFactory.createRequest(promoCode)
        // The request's error callback ignores the error it receives and resumes with a generic
        // unknown-error message.
        val response = RequestManager.executeCall(req) { _ ->
            cont.resume(RepositoryResult.ErrorResult(getDefaultPromotionError(R.string.checkout_get_bag_error_unknown)))
        }
        // A successful response resumes with its bag, and a failed one resumes with its errors
        // mapped by handleSetPromotionErrors.
        response?.isSuccessfulOrElse({
            cont.resume(RepositoryResult.SuccessResult(it))
        }, { errors ->
            cont.resume(RepositoryResult.ErrorResult(errors.handleSetPromotionErrors()))
        })

    }
}
