/*
 * Declares the error contract for checkout calls: an emitter extending SessionErrorEmitter with
 * one handle method that takes a Kotlin callback for each named failure. Most callbacks receive an
 * ApiError, but three are typed to PaymentFailedError or PaymentValidationError, so the handlers
 * in those slots receive that error model instead.
 */
package com.obrario.sdk.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.error.model.PaymentFailedError;
import com.obrario.sdk.error.model.PaymentValidationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GetCheckoutErrors extends SessionErrorEmitter {

    /**
     * Takes thirty-three positional parameters. Where neighbouring slots share the ApiError type,
     * argument order alone decides routing, so inserting or reordering a parameter can silently
     * shift every handler after it for existing callers.
     */
    void handle(
            Function1<? super ApiError, Unit> error412PendingPlaceOrder,
            Function1<? super ApiError, Unit> error406InvalidAccept,
            Function1<? super ApiError, Unit> error403NoAcceptedCookiePolicy,
            Function1<? super PaymentFailedError, Unit> error402AccessDenied,
            Function1<? super ApiError, Unit> error424PayPalTokenExpired,
            Function1<? super ApiError, Unit> error400MissingNapchaToken,
            Function1<? super ApiError, Unit> error400InvalidAccept,
            Function1<? super ApiError, Unit> error4031BagAbandoned,
            Function1<? super ApiError, Unit> error503ProductsUnavailable,
            Function1<? super ApiError, Unit> error429TooManyRequests,
            Function1<? super ApiError, Unit> error400InvalidOrganizationName,
            Function1<? super ApiError, Unit> error400WeChatPayParamNotFound,
            Function1<? super ApiError, Unit> error400MissingOrderId,
            Function1<? super ApiError, Unit> error424AlipayCannotVerifySignature,
            Function1<? super ApiError, Unit> error400UnionPayHandlingV3AuthError,
            Function1<? super ApiError, Unit> error424PayPalInvalidCountryCode,
            Function1<? super ApiError, Unit> error400PayPalBillingAgreementNotAllowed,
            Function1<? super ApiError, Unit> error502BadGatewayError,
            Function1<? super ApiError, Unit> error401InvalidVerificationCode,
            Function1<? super ApiError, Unit> error500PaymentVerificationError,
            Function1<? super ApiError, Unit> error400RupayCvvExpired,
            Function1<? super ApiError, Unit> error500TooManyRedirectsException,
            Function1<? super ApiError, Unit> error400RupayCannotAuthenticate,
            Function1<? super ApiError, Unit> error400UnionPayHandlingJdServiceError,
            Function1<? super ApiError, Unit> error400CybsPaymentFieldInvalid,
            Function1<? super ApiError, Unit> error401InvalidTrm,
            Function1<? super ApiError, Unit> error401UnderminerTokenRequired,
            Function1<? super PaymentValidationError, Unit> error401InvalidBiigToken,
            Function1<? super PaymentFailedError, Unit> error404ItemNotFound,
            Function1<? super ApiError, Unit> error409UnderminerItemConflict,
            Function1<? super ApiError, Unit> error409CheckoutItemConflict,
            Function1<? super ApiError, Unit> error401MissingCcAuthorization,
            Function1<? super ApiError, Unit> error401InvalidCcAuthorization
    );
}
