package com.obrario.sdk.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

/**
 * Checkout error callbacks. The list overlaps with BagTransactionErrors but in a different order.
 */
public interface GetCheckoutErrors extends SessionErrorEmitter {

    /**
     * There are 33 same-typed positional parameters, so adding or moving one shifts every later
     * handler; update all implementers and call sites together. Several names share a status code,
     * so match by name, not code.
     */
    void handle(
            l_2 error412PendingPlaceOrder,
            l_2 error406InvalidAccept,
            l_2 error403NoAcceptedCookiePolicy,
            l_2 error402AccessDenied,
            l_2 error424PayPalTokenExpired,
            l_2 error400MissingNapchaToken,
            l_2 error400InvalidAccept,
            l_2 error4031BagAbandoned,
            l_2 error503ProductsUnavailable,
            l_2 error429TooManyRequests,
            l_2 error400InvalidOrganizationName,
            l_2 error400WeChatPayParamNotFound,
            l_2 error400MissingOrderId,
            l_2 error424AlipayCannotVerifySignature,
            l_2 error400UnionPayHandlingV3AuthError,
            l_2 error424PayPalInvalidCountryCode,
            l_2 error400PayPalBillingAgreementNotAllowed,
            l_2 error502BadGatewayError,
            l_2 error401InvalidVerificationCode,
            l_2 error500PaymentVerificationError,
            l_2 error400RupayCvvExpired,
            l_2 error500TooManyRedirectsException,
            l_2 error400RupayCannotAuthenticate,
            l_2 error400UnionPayHandlingJdServiceError,
            l_2 error400CybsPaymentFieldInvalid,
            l_2 error401InvalidTrm,
            l_2 error401UnderminerTokenRequired,
            l_2 error401InvalidBiigToken,
            l_2 error404ItemNotFound,
            l_2 error409UnderminerItemConflict,
            l_2 error409CheckoutItemConflict,
            l_2 error401MissingCcAuthorization,
            l_2 error401InvalidCcAuthorization
    );
}
