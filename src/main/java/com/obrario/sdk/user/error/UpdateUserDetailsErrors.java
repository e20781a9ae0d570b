/*
 * Error callbacks for updating user details. handle takes sixteen ApiError handlers, and it
 * extends SessionNaptchaErrorEmitter.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UpdateUserDetailsErrors extends SessionNaptchaErrorEmitter {
    /**
     * Numbered suffixes, as in error400_1 to error400_4 or error501_1 and error501_2, mark
     * separate handlers for one number. All parameters share a type, so the argument order is the
     * only thing binding a case to its callback. From Java, each lambda returns Unit.INSTANCE.
     */
    void handle(Function1<? super ApiError, Unit> error200,
                Function1<? super ApiError, Unit> error400_1,
                Function1<? super ApiError, Unit> error400_2,
                Function1<? super ApiError, Unit> error400_3,
                Function1<? super ApiError, Unit> error400_4,
                Function1<? super ApiError, Unit> error401_1,
                Function1<? super ApiError, Unit> error401_2,
                Function1<? super ApiError, Unit> error403,
                Function1<? super ApiError, Unit> error404,
                Function1<? super ApiError, Unit> error409,
                Function1<? super ApiError, Unit> error413,
                Function1<? super ApiError, Unit> error422,
                Function1<? super ApiError, Unit> error429,
                Function1<? super ApiError, Unit> error500,
                Function1<? super ApiError, Unit> error501_1,
                Function1<? super ApiError, Unit> error501_2);
}
