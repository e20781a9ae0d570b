package com.dranelix.domain.checkout.usecase

import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject

/** Places the order: the answer is the placed order, or what the payment needs next (a redirect). */
class CheckoutUseCase @Inject constructor(private val repository: CheckoutRepository) {

    suspend operator fun invoke(checkout: CompleteCheckout): UseCaseResult<Checkout> = when (val result = repository.checkout(checkout)) {
        is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
        is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
    }
}
