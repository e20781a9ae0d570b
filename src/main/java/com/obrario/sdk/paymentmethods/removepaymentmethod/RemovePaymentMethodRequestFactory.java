/*
 * Builds a removal request from a single PaymentMethod.
 */
package com.obrario.sdk.paymentmethods.removepaymentmethod;

import com.obrario.sdk.account.order.model.PaymentMethod;

public interface RemovePaymentMethodRequestFactory {

    /**
     * The returned request declares no setters, so nothing can be added after creation.
     */
    RemovePaymentMethodRequest createRequest(PaymentMethod paymentMethod);
}
