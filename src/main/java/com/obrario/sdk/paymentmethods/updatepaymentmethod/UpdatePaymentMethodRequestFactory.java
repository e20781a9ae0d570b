/*
 * Creates an update request from the payment method and a string-to-string map of token data; the
 * returned request's setters then supply the remaining fields.
 */
package com.obrario.sdk.paymentmethods.updatepaymentmethod;

import com.obrario.sdk.account.order.model.PaymentMethod;

import java.util.Map;

public interface UpdatePaymentMethodRequestFactory {

    UpdatePaymentMethodRequest createRequest(PaymentMethod paymentMethod, Map<String, String> tokenData);
}
