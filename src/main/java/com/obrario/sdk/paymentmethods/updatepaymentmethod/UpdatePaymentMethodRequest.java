/*
 * Describes the call that updates a payment method, with chainable setters. Each setter takes one
 * value and returns an UpdatePaymentMethodRequest, so calls can be strung together before the
 * request is executed as an ApiCall parameterised by Bag and PaymentMethodsErrors.
 */
package com.obrario.sdk.paymentmethods.updatepaymentmethod;

import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors;

import java.util.Map;

public interface UpdatePaymentMethodRequest extends ApiCall<Bag, PaymentMethodsErrors> {
    public UpdatePaymentMethodRequest token(String token);

    public UpdatePaymentMethodRequest apiToken(String apiToken);

    public UpdatePaymentMethodRequest paypalUserAccountId(String paypalUserAccountId);

    public UpdatePaymentMethodRequest gatewayTransactionToken(String gatewayTransactionToken);

    public UpdatePaymentMethodRequest returnUrl(String returnUrl);

    public UpdatePaymentMethodRequest cancelUrl(String cancelUrl);

    public UpdatePaymentMethodRequest billingAddressId(String billingAddressId);

    /**
     * Takes any number of string-to-string entries in one call, rather than needing one setter per
     * key.
     */
    public UpdatePaymentMethodRequest additionalParameters(Map<String, String> additionalParameters);
}
