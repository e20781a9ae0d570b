/*
 * Error callbacks for password recovery: four ApiError handlers. It extends NaptchaErrorEmitter
 * rather than a session-based emitter.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.NaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecoverPasswordErrors extends NaptchaErrorEmitter {
    /**
     * error503_1 and error503_2 share a number but are separate parameters of the same type. Keep
     * them in the declared order.
     */
    void handle(Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error429,
                Function1<? super ApiError, Unit> error503_1,
                Function1<? super ApiError, Unit> error503_2);
}
