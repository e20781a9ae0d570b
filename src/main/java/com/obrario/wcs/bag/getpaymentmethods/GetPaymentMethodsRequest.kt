/*
 * Call type for payment methods: PaymentMethods on success, a SessionErrorEmitter on failure.
 */
package com.obrario.wcs.bag.getpaymentmethods

import com.obrario.sdk.bag.model.PaymentMethods
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface GetPaymentMethodsRequest : ApiCall<PaymentMethods, SessionErrorEmitter>
