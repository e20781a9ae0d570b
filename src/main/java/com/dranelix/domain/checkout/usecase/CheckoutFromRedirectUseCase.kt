package com.dranelix.domain.checkout.usecase

import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject

/**
 * After a payment redirect: hands what the payment provider sent back to the bag's payment, then
 * places the order with the updated bag. A failed update places no order.
 */
class CheckoutFromRedirectUseCase @Inject constructor(
    private val paymentInstructionUseCase: PaymentInstructionUseCase,
    private val checkoutUseCase: CheckoutUseCase,
) {

    suspend operator fun invoke(instruction: UpdatePaymentInstruction, checkout: CompleteCheckout): UseCaseResult<Checkout> =
        when (val result = paymentInstructionUseCase.updatePaymentInstruction(instruction)) {
            is UseCaseResult.SuccessResult -> checkoutUseCase(checkout.copy(bag = result.value))
            is UseCaseResult.ErrorResult -> result
        }
}
