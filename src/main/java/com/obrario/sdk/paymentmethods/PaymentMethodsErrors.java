/*
 * Declares the error contract for payment-method calls such as AddPaymentMethodRequest: an emitter
 * extending SessionErrorEmitter with one handle method. That method takes a Kotlin callback for
 * each named failure, and each callback receives an ApiError and returns Unit.
 */
package com.obrario.sdk.paymentmethods;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PaymentMethodsErrors extends SessionErrorEmitter {

    /**
     * Takes twenty-seven positional ApiError callbacks; since every slot has the same type, the
     * compiler cannot catch two swapped arguments, so callers must keep this exact order. Slots
     * that differ only by number, such as error503MispAccountSyncFailed and
     * error502MispAccountSyncFailed, are separate positions and each needs its own handler.
     */
    void handle(
            Function1<? super ApiError, Unit> error503MispAccountSyncFailed,
            Function1<? super ApiError, Unit> error409AddressConflict,
            Function1<? super ApiError, Unit> error404UserAddressUnderminerNotFound,
            Function1<? super ApiError, Unit> error406InvalidAccept,
            Function1<? super ApiError, Unit> error403NoAcceptedCookiePolicy,
            Function1<? super ApiError, Unit> error401MissingCcAuthorization,
            Function1<? super ApiError, Unit> error404CountryNotFound,
            Function1<? super ApiError, Unit> error400CookieError,
            Function1<? super ApiError, Unit> error404UserAddressNotFound,
            Function1<? super ApiError, Unit> error403PayPalMandatoryNotFound,
            Function1<? super ApiError, Unit> error404UnauthorizedBaseCurrency,
            Function1<? super ApiError, Unit> error401InvalidCcAuthorization,
            Function1<? super ApiError, Unit> error401MissingPayPalEmail,
            Function1<? super ApiError, Unit> error400MissingNapchaToken,
            Function1<? super ApiError, Unit> error400InvalidAccept,
            Function1<? super ApiError, Unit> error502MispAccountSyncFailed,
            Function1<? super ApiError, Unit> error400InvalidBillingPostalCode,
            Function1<? super ApiError, Unit> error412BagInvalidState,
            Function1<? super ApiError, Unit> error401UnauthorizedBagAccess,
            Function1<? super ApiError, Unit> error401InvalidBiigToken,
            Function1<? super ApiError, Unit> error424PayPalTokenExpired,
            Function1<? super ApiError, Unit> error400InvalidNotificationUrl,
            Function1<? super ApiError, Unit> error403InvalidSecureField,
            Function1<? super ApiError, Unit> error424CreditCardValidationFailed,
            Function1<? super ApiError, Unit> error403MispAccountActionRequired,
            Function1<? super ApiError, Unit> error429TooManyRequests,
            Function1<? super ApiError, Unit> error4031BagAbandoned
    );
}
