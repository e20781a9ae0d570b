package com.obrario.sdk.paymentmethods;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

public interface PaymentMethodsErrors extends SessionErrorEmitter {

    /**
     * There are 27 same-typed positional callbacks. MispAccountSyncFailed appears twice, 503 first
     * and 502 later, differing only by status. Keep both positions distinct and in order when
     * editing.
     */
    void handle(
            l_2 error503MispAccountSyncFailed,
            l_2 error409AddressConflict,
            l_2 error404UserAddressUnderminerNotFound,
            l_2 error406InvalidAccept,
            l_2 error403NoAcceptedCookiePolicy,
            l_2 error401MissingCcAuthorization,
            l_2 error404CountryNotFound,
            l_2 error400CookieError,
            l_2 error404UserAddressNotFound,
            l_2 error403PayPalMandatoryNotFound,
            l_2 error404UnauthorizedBaseCurrency,
            l_2 error401InvalidCcAuthorization,
            l_2 error401MissingPayPalEmail,
            l_2 error400MissingNapchaToken,
            l_2 error400InvalidAccept,
            l_2 error502MispAccountSyncFailed,
            l_2 error400InvalidBillingPostalCode,
            l_2 error412BagInvalidState,
            l_2 error401UnauthorizedBagAccess,
            l_2 error401InvalidBiigToken,
            l_2 error424PayPalTokenExpired,
            l_2 error400InvalidNotificationUrl,
            l_2 error403InvalidSecureField,
            l_2 error424CreditCardValidationFailed,
            l_2 error403MispAccountActionRequired,
            l_2 error429TooManyRequests,
            l_2 error4031BagAbandoned
    );
}
