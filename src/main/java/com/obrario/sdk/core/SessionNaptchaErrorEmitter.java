/*
 * Extends ApiErrorEmitter with a three-callback handle method; each callback takes an ApiError,
 * returns kotlin Unit and is matched to its case only by position.
 */
package com.obrario.sdk.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SessionNaptchaErrorEmitter extends ApiErrorEmitter {
    void handle(Function1<? super ApiError, Unit> error206RegistrationUnderminer, Function1<? super ApiError, Unit> error401NoUnderminer, Function1<? super ApiError, Unit> error403NapchaBadLength);
}
