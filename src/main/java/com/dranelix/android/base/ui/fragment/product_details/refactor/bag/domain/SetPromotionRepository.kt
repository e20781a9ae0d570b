/*
 * Suspends while a promotion code is applied to the bag through RequestManager and returns the
 * resulting Bag as a RepositoryResult. The factory builds the request from the code, an optional
 * token is added, and the callback outcomes resume a single cancellable continuation.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.zlayer.features.bag.extensions.getDefaultPromotionError
import com.dranelix.android.base.zlayer.features.bag.extensions.handleSetPromotionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class SetPromotionRepository @Inject constructor(
        private val setPromotionFactory: SetPromotionFactory
) {
    /**
     * The naptchaToken is attached only when non-null; otherwise the request from the factory is
     * used unchanged.
     */
    suspend fun execute(promotionCode: String, naptchaToken: String? = null) =
            suspendCancellableCoroutine<RepositoryResult<Bag>> { continuation ->

                val getBagRequest = setPromotionFactory.createRequest(promotionCode).let { request ->
                    naptchaToken?.let { request.naptchaToken(it) } ?: request
                }

                // The error handler resumes with a generic promotion error built from the
                // unknown-bag-error string resource, not from the failure itself.
                RequestManager.executeCall(request = getBagRequest, errorHandler = {
                    continuation.resume(RepositoryResult.ErrorResult(getDefaultPromotionError(R.string.checkout_get_bag_error_unknown)))
                })?.apply {
                    // A failed response is mapped by handleSetPromotionErrors, so
                    // promotion-specific errors stay separate from the generic one above.
                    this.isSuccessfulOrElse(
                            onSuccess = { continuation.resume(RepositoryResult.SuccessResult(it)) },
                            onError = { continuation.resume(RepositoryResult.ErrorResult(it.handleSetPromotionErrors())) })
                }
            }
}
