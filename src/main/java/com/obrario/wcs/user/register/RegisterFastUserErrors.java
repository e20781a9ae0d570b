package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import org.jetbrains.annotations.NotNull;

import unnamed.ShareListener;
import unnamed.UnitValue;

public interface RegisterFastUserErrors extends SessionErrorEmitter {

    /**
     * Only the full-user-already-exists case gets its own listener. Every other failure goes to
     * unknownListener or generic.
     */
    void handle(
            @NotNull ShareListener<? super ApiError, UnitValue> unknownListener,
            @NotNull ShareListener<? super ApiError, UnitValue> generic,
            @NotNull ShareListener<? super ApiError, UnitValue> fullUserAlreadyExist
    );

}
