package com.obrario.sdk.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

/**
 * Extends SessionNaptchaErrorEmitter rather than SessionErrorEmitter, unlike the bag and checkout
 * error interfaces.
 */
public interface PromotionErrors extends SessionNaptchaErrorEmitter {

    /**
     * Eleven same-typed callbacks, where position alone decides which error each one receives.
     */
    void handle(l_2 error404NotFound,
                l_2 error406InvalidAccept,
                l_2 error403NoAcceptedCookiePolicy,
                l_2 error401MissingCcAuthorization,
                l_2 error400MissingNapchaToken,
                l_2 error400InvalidAccept,
                l_2 error4031BagAbandoned,
                l_2 error400LimitedEditionUnsubscribeNotPossible,
                l_2 error406LimitedEditionSubscribe,
                l_2 error429TooManyRequests,
                l_2 error401InvalidCcAuthorization);
}
