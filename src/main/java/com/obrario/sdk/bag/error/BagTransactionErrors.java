package com.obrario.sdk.bag.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

/**
 * Error callbacks for bag transactions, added to those inherited from SessionErrorEmitter.
 */
public interface BagTransactionErrors extends SessionErrorEmitter {

    /**
     * All 27 parameters share one type, so the compiler cannot catch a reorder. Keep implementers
     * and callers in this exact order, or errors reach the wrong handler.
     */
    void handle(l_2 error406InvalidAccept,
                l_2 error403NoAcceptedCookiePolicy,
                l_2 error400PayPalCcTokenNotAllowed,
                l_2 error403PayPalAccountForbidden,
                l_2 error400MissingNapchaToken,
                l_2 error400InvalidAccept,
                l_2 error4031BagAbandoned,
                l_2 error423PayPalRequestFailed,
                l_2 error404ItemNotFound,
                l_2 error402CcAuthorizationExpired,
                l_2 error400CookieError,
                l_2 error400OmniCommerceItem,
                l_2 error502BadGatewayError,
                l_2 error502ServiceRemoteError,
                l_2 error404NoPostalCodeUnderminer,
                l_2 error400PayPalBillingAgreementNotAllowed,
                l_2 error400BrazilSaveCreditCardNotAllowed,
                l_2 error400InvalidBillingPostalCode,
                l_2 error412BagInvalidState,
                l_2 error424PayPalTokenExpired,
                l_2 error400ParameterNotFound,
                l_2 error546MaxProductTotalExceeded,
                l_2 error546MaxImportCostExceeded,
                l_2 error424PayPalCannotVerifyCreditCard,
                l_2 error404MsnNotFoundResponse,
                l_2 error401InvalidBiigToken,
                l_2 error429TooManyRequests);
}
