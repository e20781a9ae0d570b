/*
 * Extends ApiErrorEmitter with a handle method that takes two positional ApiError callbacks
 * returning kotlin Unit.
 */
package com.obrario.sdk.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NaptchaErrorEmitter extends ApiErrorEmitter {
    public void handle(Function1<? super ApiError, Unit> error406InvalidAccept, Function1<? super ApiError, Unit> error400InvalidNapchaToken);
}
