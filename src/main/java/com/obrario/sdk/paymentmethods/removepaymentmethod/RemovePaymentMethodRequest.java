/*
 * Marks the call that removes a payment method: an ApiCall parameterised by Bag and
 * PaymentMethodsErrors, with no members of its own.
 */
package com.obrario.sdk.paymentmethods.removepaymentmethod;

import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors;

public interface RemovePaymentMethodRequest extends ApiCall<Bag, PaymentMethodsErrors> {
}
