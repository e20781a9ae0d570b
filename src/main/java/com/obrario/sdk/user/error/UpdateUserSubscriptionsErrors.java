/*
 * Error callbacks for updating subscriptions: five ApiError handlers. Both subscription request
 * types use these callbacks.
 */
package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UpdateUserSubscriptionsErrors extends SessionNaptchaErrorEmitter {
    /**
     * error401_1 and error401_2 are separate handlers with the same type, so only their position
     * tells them apart.
     */
    void handle(Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error401_1,
                Function1<? super ApiError, Unit> error401_2,
                Function1<? super ApiError, Unit> error403,
                Function1<? super ApiError, Unit> error405);
}
