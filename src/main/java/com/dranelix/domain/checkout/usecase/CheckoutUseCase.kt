package com.dranelix.domain.checkout.usecase

import com.dranelix.common.models.errors.ApiError
import com.dranelix.domain.bag.extensions.getBillingAgreement
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.model.UpdatePaymentMethodResult
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject

/** Places the order: the answer is the placed order, or what the payment needs next (a redirect). */
class CheckoutUseCase @Inject constructor(private val repository: CheckoutRepository) {

    suspend operator fun invoke(checkout: CompleteCheckout): UseCaseResult<Checkout> = when (val result = repository.checkout(checkout)) {
        is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
        is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
    }

    /**
     * Sets the bag's payment [paymentInstruction] again, with fresh return and cancel URLs (after a
     * payment page failed or was left); [defaultError] stands for a failure that gives no details.
     */
    suspend fun updatePaymentMethod(
        defaultError: ApiError,
        paymentInstruction: PaymentInstruction,
        saveCard: Boolean,
        cvvEntered: Boolean,
        returnUrl: String?,
        cancelUrl: String?,
    ): UpdatePaymentMethodResult {
        val instruction = AddPaymentInstruction(
            paymentMethod = paymentInstruction.paymentMethod,
            returnUrl = returnUrl,
            cancelUrl = cancelUrl,
            billingAgreement = paymentInstruction.protocolData.getBillingAgreement(),
            cardToken = paymentInstruction.creditCardDetails?.cardToken,
            cvvEntered = cvvEntered,
            saveCard = saveCard,
            billingAddressId = paymentInstruction.billingAddress?.id,
        )
        return when (val result = repository.addPaymentInstruction(instruction)) {
            is RepositoryResult.SuccessResult -> UpdatePaymentMethodResult(bag = result.value)
            is RepositoryResult.ErrorResult -> UpdatePaymentMethodResult(apiError = result.apiError ?: defaultError)
        }
    }
}
