package com.dranelix.domain.checkout.model

import com.dranelix.common.models.errors.ApiError
import com.obrario.sdk.bag.model.Bag

/** The bag after its payment method was set again, or the error met doing it. */
data class UpdatePaymentMethodResult(val bag: Bag? = null, val apiError: ApiError? = null)
