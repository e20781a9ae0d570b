package com.obrario.sdk.bag.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

public interface GetBagErrors extends SessionErrorEmitter {

    /**
     * This is positional like the other handle methods, and every parameter has the same type, so
     * keep the order matched with callers.
     */
    void handle(l_2 error406InvalidAccept,
                l_2 error403NoAcceptedCookiePolicy,
                l_2 error401MissingCcAuthorization,
                l_2 error400MissingNapchaToken,
                l_2 error400InvalidAccept,
                l_2 error4031BagAbandoned,
                l_2 error429TooManyRequests,
                l_2 error401InvalidCcAuthorization);
}
