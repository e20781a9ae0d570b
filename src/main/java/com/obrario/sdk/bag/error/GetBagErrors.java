/*
 * Declares the error callbacks for reading a bag by extending SessionErrorEmitter with one handle
 * method.
 */
package com.obrario.sdk.bag.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GetBagErrors extends SessionErrorEmitter {

    /**
     * Takes eight positional ApiError callbacks; since every slot has the same type, argument
     * order alone decides which handler receives which case.
     */
    void handle(Function1<? super ApiError, Unit> error406InvalidAccept,
                Function1<? super ApiError, Unit> error403NoAcceptedCookiePolicy,
                Function1<? super ApiError, Unit> error401MissingCcAuthorization,
                Function1<? super ApiError, Unit> error400MissingNapchaToken,
                Function1<? super ApiError, Unit> error400InvalidAccept,
                Function1<? super ApiError, Unit> error4031BagAbandoned,
                Function1<? super ApiError, Unit> error429TooManyRequests,
                Function1<? super ApiError, Unit> error401InvalidCcAuthorization);
}
