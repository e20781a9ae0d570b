package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import com.obrario.sdk.core.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoginErrors extends SessionNaptchaErrorEmitter {
    /**
     * Session and naptcha errors come through the parent interface. Only these six statuses are
     * handled here.
     */
    void handle(Function1<? super ApiError, Unit> error400,
                Function1<? super ApiError, Unit> error401,
                Function1<? super ApiError, Unit> error404,
                Function1<? super ApiError, Unit> error413,
                Function1<? super ApiError, Unit> error422,
                Function1<? super ApiError, Unit> error429);
}
