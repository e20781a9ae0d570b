/*
 * Error callbacks for updating shipping methods. handle takes fourteen positional handlers, from
 * error400 to error503, and each receives the ApiError.
 */
package com.obrario.sdk.shippingdetails.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UpdateShippingMethodsErrors extends SessionErrorEmitter {

    /**
     * Every parameter has the same type, so the compiler cannot catch two swapped handlers. Pass
     * them strictly in the declared order. From Java, each lambda must return Unit.INSTANCE,
     * because the functions return Kotlin Unit.
     */
    void handle(Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error401,
                Function1<? super ApiError, Unit> error404,
                Function1<? super ApiError, Unit> error405,
                Function1<? super ApiError, Unit> error406,
                Function1<? super ApiError, Unit> error411,
                Function1<? super ApiError, Unit> error413,
                Function1<? super ApiError, Unit> error414,
                Function1<? super ApiError, Unit> error415,
                Function1<? super ApiError, Unit> error422,
                Function1<? super ApiError, Unit> error429,
                Function1<? super ApiError, Unit> error431,
                Function1<? super ApiError, Unit> error501,
                Function1<? super ApiError, Unit> error503);
}
