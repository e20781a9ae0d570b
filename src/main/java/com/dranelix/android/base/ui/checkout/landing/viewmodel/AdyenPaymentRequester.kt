package com.dranelix.android.base.ui.checkout.landing.viewmodel

import com.dranelix.android.base.core.adyen.ThreeDSResult
import javax.inject.Inject

/**
 * Hands a 3-D Secure step's outcome back to checkout, as the older checkout screen sent it: the
 * fingerprint or challenge result as the payment's token, tagged by its token type, after which
 * the order is placed again; a failed step fails the purchase with the generic error.
 */
class AdyenPaymentRequester @Inject constructor() {

    suspend fun handleAdyenResult(result: ThreeDSResult, viewModel: CheckoutViewModel) {
        val bagId = viewModel.bag?.orderId.orEmpty()
        when (result) {
            is ThreeDSResult.Fingerprint ->
                viewModel.onAdyenSuccess(bagId, hashMapOf(TOKEN_TYPE to TOKEN_TYPE_FINGERPRINT, TOKEN to result.value))
            is ThreeDSResult.Challenge ->
                viewModel.onAdyenSuccess(bagId, hashMapOf(TOKEN_TYPE to TOKEN_TYPE_CHALLENGE, TOKEN to result.value))
            is ThreeDSResult.Error -> viewModel.onAdyenError(triggerErrorState = true)
        }
    }

    private companion object {
        const val TOKEN = "token"
        const val TOKEN_TYPE = "tokenType"
        const val TOKEN_TYPE_FINGERPRINT = "fingerprint"
        const val TOKEN_TYPE_CHALLENGE = "challenge"
    }
}
