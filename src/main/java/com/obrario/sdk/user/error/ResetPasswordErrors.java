/*
 * Error callbacks for resetting a password. handle takes sixteen ApiError handlers, eight of them
 * sharing the number 400.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ResetPasswordErrors extends SessionNaptchaErrorEmitter {
    /**
     * Suffixes _1 to _8 separate handlers that share a number. Each parameter has the same type,
     * so position alone selects the handler: inserting or dropping one argument shifts every later
     * case onto the wrong callback without a compile error.
     */
    void handle(Function1<? super ApiError, Unit> error400_1,
                Function1<? super ApiError, Unit> error400_2,
                Function1<? super ApiError, Unit> error400_3,
                Function1<? super ApiError, Unit> error400_4,
                Function1<? super ApiError, Unit> error400_5,
                Function1<? super ApiError, Unit> error400_6,
                Function1<? super ApiError, Unit> error400_7,
                Function1<? super ApiError, Unit> error400_8,
                Function1<? super ApiError, Unit> error401,
                Function1<? super ApiError, Unit> error404_1,
                Function1<? super ApiError, Unit> error404_2,
                Function1<? super ApiError, Unit> error429,
                Function1<? super ApiError, Unit> error500_1,
                Function1<? super ApiError, Unit> error500_2,
                Function1<? super ApiError, Unit> error501_1,
                Function1<? super ApiError, Unit> error501_2);
}
