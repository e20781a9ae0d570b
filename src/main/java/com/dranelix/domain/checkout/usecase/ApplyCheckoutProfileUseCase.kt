/*
 * Calls CheckoutRepository.applyCheckoutProfile and maps its result to a UseCaseResult. Success
 * gives the bag after BagUtils has been given it; failure passes on the repository's API error,
 * which may be null.
 */
package com.dranelix.domain.checkout.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/** The bag with the customer's checkout profile applied; the app's bag settings follow it. */
class ApplyCheckoutProfileUseCase @Inject constructor(
    private val repository: CheckoutRepository,
    private val bagUtils: BagUtils,
) {

    suspend operator fun invoke(): UseCaseResult<Bag> = when (val result = repository.applyCheckoutProfile()) {
        is RepositoryResult.SuccessResult -> {
            bagUtils.updateAppSettings(result.value)
            UseCaseResult.SuccessResult(result.value)
        }
        is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
    }
}
