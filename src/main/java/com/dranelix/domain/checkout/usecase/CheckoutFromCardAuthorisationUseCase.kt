package com.dranelix.domain.checkout.usecase

import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject

/**
 * Pays with a saved card that needs its security code: the card ([authorisationId]) is authorised
 * with the code ([token]) first, and the order is then placed without the code, as the older
 * checkout screen did. A failed authorisation places no order.
 */
class CheckoutFromCardAuthorisationUseCase @Inject constructor(
    private val repository: CheckoutRepository,
    private val checkoutUseCase: CheckoutUseCase,
) {

    suspend operator fun invoke(authorisationId: String, token: String, checkout: CompleteCheckout): UseCaseResult<Checkout> =
        when (val result = repository.authoriseCard(authorisationId, token)) {
            is RepositoryResult.SuccessResult -> checkoutUseCase(checkout.copy(cvv = null))
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
