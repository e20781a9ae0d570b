/*
 * Error callbacks for fast registration: four ApiError handlers, in two pairs that share a number.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RegisterFastUserErrors extends SessionNaptchaErrorEmitter {
    /**
     * The pairs error400_1/error400_2 and error409_1/error409_2 have identical types. Only their
     * position tells them apart.
     */
    void handle(Function1<? super ApiError, Unit> error400_1,
                Function1<? super ApiError, Unit> error400_2,
                Function1<? super ApiError, Unit> error409_1,
                Function1<? super ApiError, Unit> error409_2);
}
