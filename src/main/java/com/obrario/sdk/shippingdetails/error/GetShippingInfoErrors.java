/*
 * Error callbacks for a shipping-info lookup. handle takes three functions, one for each named
 * error case, and each receives the ApiError.
 */
package com.obrario.sdk.shippingdetails.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GetShippingInfoErrors extends SessionErrorEmitter {

    /**
     * Each callback returns Kotlin Unit, so a Java lambda passed here must return Unit.INSTANCE.
     */
    void handle(Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error401,
                Function1<? super ApiError, Unit> error404);
}
