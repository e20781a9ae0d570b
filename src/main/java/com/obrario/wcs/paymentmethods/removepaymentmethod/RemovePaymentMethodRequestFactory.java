/*
 * Declares a factory for requests that remove a payment method, taking the PaymentMethod object
 * itself rather than an ID.
 */
package com.obrario.wcs.paymentmethods.removepaymentmethod;

import com.obrario.sdk.paymentmethods.removepaymentmethod.RemovePaymentMethodRequest;

import com.obrario.sdk.account.order.model.PaymentMethod;

public interface RemovePaymentMethodRequestFactory {
    RemovePaymentMethodRequest createRequest(PaymentMethod paymentMethod);
}
