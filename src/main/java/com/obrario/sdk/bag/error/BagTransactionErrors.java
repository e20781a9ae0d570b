/*
 * Declares the error-handling contract for bag transaction calls: an emitter that extends
 * SessionErrorEmitter and adds one handle method taking a Kotlin callback for each named error
 * case. Because Function1 is typed to return kotlin.Unit, Java callers pass lambdas that accept
 * the error and return Unit.INSTANCE.
 */
package com.obrario.sdk.bag.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementers must provide whatever SessionErrorEmitter declares as well as this handle overload.
 */
public interface BagTransactionErrors extends SessionErrorEmitter {

    /**
     * All twenty-seven parameters share one type, Function1 over ApiError, so only position ties a
     * handler to its case. Swapping two arguments still compiles and sends errors to the wrong
     * handler. The ? super bound also accepts a handler written for ApiError or any supertype of
     * it.
     */
    void handle(Function1<? super ApiError, Unit> error406InvalidAccept,
                Function1<? super ApiError, Unit> error403NoAcceptedCookiePolicy,
                Function1<? super ApiError, Unit> error400PayPalCcTokenNotAllowed,
                Function1<? super ApiError, Unit> error403PayPalAccountForbidden,
                Function1<? super ApiError, Unit> error400MissingNapchaToken,
                Function1<? super ApiError, Unit> error400InvalidAccept,
                Function1<? super ApiError, Unit> error4031BagAbandoned,
                Function1<? super ApiError, Unit> error423PayPalRequestFailed,
                Function1<? super ApiError, Unit> error404ItemNotFound,
                Function1<? super ApiError, Unit> error402CcAuthorizationExpired,
                Function1<? super ApiError, Unit> error400CookieError,
                Function1<? super ApiError, Unit> error400OmniCommerceItem,
                Function1<? super ApiError, Unit> error502BadGatewayError,
                Function1<? super ApiError, Unit> error502ServiceRemoteError,
                Function1<? super ApiError, Unit> error404NoPostalCodeUnderminer,
                Function1<? super ApiError, Unit> error400PayPalBillingAgreementNotAllowed,
                Function1<? super ApiError, Unit> error400BrazilSaveCreditCardNotAllowed,
                Function1<? super ApiError, Unit> error400InvalidBillingPostalCode,
                Function1<? super ApiError, Unit> error412BagInvalidState,
                Function1<? super ApiError, Unit> error424PayPalTokenExpired,
                Function1<? super ApiError, Unit> error400ParameterNotFound,
                Function1<? super ApiError, Unit> error546MaxProductTotalExceeded,
                Function1<? super ApiError, Unit> error546MaxImportCostExceeded,
                Function1<? super ApiError, Unit> error424PayPalCannotVerifyCreditCard,
                Function1<? super ApiError, Unit> error404MsnNotFoundResponse,
                Function1<? super ApiError, Unit> error401InvalidBiigToken,
                Function1<? super ApiError, Unit> error429TooManyRequests);
}
