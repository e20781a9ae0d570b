package com.obrario.sdk.error.model

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiError

/** A checkout whose payment failed; [bag] is the bag as the back end left it, when it sends one. */
class PaymentFailedError(statusCode: Int, errorMessage: String, errorKey: String?, val bag: Bag?) : ApiError(statusCode, errorMessage, errorKey)
