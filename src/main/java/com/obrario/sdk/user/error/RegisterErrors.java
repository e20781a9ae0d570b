/*
 * Error callbacks for registration. handle takes fifteen ApiError handlers, and it extends
 * SessionNaptchaErrorEmitter.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RegisterErrors extends SessionNaptchaErrorEmitter {
    /**
     * Names with a numeric suffix, such as error409_1 and error409_2 or error422_1 to error422_3,
     * are distinct handlers that share a number. Because all parameters have one type, a
     * misordered argument compiles silently, so follow the declared order exactly.
     */
    void handle(Function1<? super ApiError, Unit> error303,
                Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error401,
                Function1<? super ApiError, Unit> error402,
                Function1<? super ApiError, Unit> error409_1,
                Function1<? super ApiError, Unit> error409_2,
                Function1<? super ApiError, Unit> error411,
                Function1<? super ApiError, Unit> error413,
                Function1<? super ApiError, Unit> error414,
                Function1<? super ApiError, Unit> error415,
                Function1<? super ApiError, Unit> error422_1,
                Function1<? super ApiError, Unit> error422_2,
                Function1<? super ApiError, Unit> error422_3,
                Function1<? super ApiError, Unit> error429,
                Function1<? super ApiError, Unit> error431);
}
