/*
 * Describes a chainable call that adds a payment method, yields a Bag and reports failures through
 * PaymentMethodsErrors. Its setters cover a gateway token, card details, PayPal fields and SDK
 * identifiers, and each returns the request type for chaining.
 */
package com.obrario.sdk.paymentmethods.addpaymentmethod;

import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors;

public interface AddPaymentMethodRequest extends ApiCall<Bag, PaymentMethodsErrors> {
    AddPaymentMethodRequest gatewayTransactionToken(String gatewayTransactionToken);

    AddPaymentMethodRequest savePayment(boolean savePayment);

    AddPaymentMethodRequest billingAddressId(String billingAddressId);

    AddPaymentMethodRequest returnUrl(String returnUrl);

    AddPaymentMethodRequest cancelUrl(String cancelUrl);

    AddPaymentMethodRequest cvvEntered(boolean cvvEntered);

    AddPaymentMethodRequest apiToken(String apiToken);

    AddPaymentMethodRequest brand(String brand);

    AddPaymentMethodRequest cardType(String cardType);

    AddPaymentMethodRequest cardHolderName(String cardHolderName);

    AddPaymentMethodRequest lastFourDigits(String lastFourDigits);

    /**
     * Expiry month and year are Strings, so a value such as "07" keeps its leading zero, which an
     * int would drop.
     */
    AddPaymentMethodRequest expiryMonth(String expiryMonth);

    AddPaymentMethodRequest expiryYear(String expiryYear);

    AddPaymentMethodRequest sdkName(String sdkName);

    AddPaymentMethodRequest sdkVersion(String sdkVersion);

    AddPaymentMethodRequest primary(boolean primary);

    AddPaymentMethodRequest paypalUserAccountId(String paypalUserAccountId);

    AddPaymentMethodRequest paypalBillingAgreement(String paypalBillingAgreement);

    /**
     * Separate from savePayment; both are primitive booleans, so neither can be set to null
     * through these setters.
     */
    AddPaymentMethodRequest saveCard(boolean saveCard);
}
