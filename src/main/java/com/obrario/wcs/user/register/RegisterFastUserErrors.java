/*
 * Declares the fast-user registration handlers for an unknown error, a generic one and an already
 * existing full user, alongside SessionErrorEmitter's session handling.
 */
package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface RegisterFastUserErrors extends SessionErrorEmitter {

    void handle(
            @NotNull Function1<? super ApiError, Unit> unknownListener,
            @NotNull Function1<? super ApiError, Unit> generic,
            @NotNull Function1<? super ApiError, Unit> fullUserAlreadyExist
    );

}
