/*
 * Builds an add-payment-method request from a PaymentMethod and a string-to-string metadata map.
 */
package com.obrario.sdk.paymentmethods.addpaymentmethod;

import com.obrario.sdk.account.order.model.PaymentMethod;

import java.util.Map;

public interface AddPaymentMethodRequestFactory {
  AddPaymentMethodRequest createRequest(PaymentMethod paymentMethod, Map<String, String> metadata);
}
