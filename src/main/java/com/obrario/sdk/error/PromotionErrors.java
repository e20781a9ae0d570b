/*
 * Declares the promotion error contract by combining SessionNaptchaErrorEmitter and
 * PromotionErrorListeners and adding an eleven-callback handle method.
 */
package com.obrario.sdk.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PromotionErrors extends SessionNaptchaErrorEmitter, PromotionErrorListeners {

    /**
     * Overloads, by arity, the three-callback handle inherited from SessionNaptchaErrorEmitter, so
     * implementers supply both. All eleven slots here take ApiError, so order alone routes each
     * case.
     */
    void handle(Function1<? super ApiError, Unit> error404NotFound,
                Function1<? super ApiError, Unit> error406InvalidAccept,
                Function1<? super ApiError, Unit> error403NoAcceptedCookiePolicy,
                Function1<? super ApiError, Unit> error401MissingCcAuthorization,
                Function1<? super ApiError, Unit> error400MissingNapchaToken,
                Function1<? super ApiError, Unit> error400InvalidAccept,
                Function1<? super ApiError, Unit> error4031BagAbandoned,
                Function1<? super ApiError, Unit> error400LimitedEditionUnsubscribeNotPossible,
                Function1<? super ApiError, Unit> error406LimitedEditionSubscribe,
                Function1<? super ApiError, Unit> error429TooManyRequests,
                Function1<? super ApiError, Unit> error401InvalidCcAuthorization);
}
