/*
 * Error callbacks for sign-in. handle receives six handlers: four take specific error models and
 * two take a plain ApiError.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.NaptchaRequiredError;
import com.obrario.sdk.core.SessionExpiredError;
import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.user.error.model.InvalidPasswordError;
import com.obrario.sdk.user.error.model.MaxFailedAttemptsReachedError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * consentsNotAccepted and unknown both take ApiError, so swapping them still compiles. Keep their
 * order. From Java, every lambda must return Unit.INSTANCE.
 */
public interface LoginErrors extends SessionNaptchaErrorEmitter {
    /**
     * One handler per kind of sign-in failure, in the order its callers give them; exactly one is
     * called.
     */
    void handle(Function1<? super InvalidPasswordError, Unit> invalidPassword,
                Function1<? super MaxFailedAttemptsReachedError, Unit> maxFailedAttemptsReached,
                Function1<? super SessionExpiredError, Unit> sessionExpired,
                Function1<? super NaptchaRequiredError, Unit> naptchaRequired,
                Function1<? super ApiError, Unit> consentsNotAccepted,
                Function1<? super ApiError, Unit> unknown);
}
