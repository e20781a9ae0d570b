package com.obrario.wcs.user.recoverpassword;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.ApiRawError;
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.wcs.main.error.GenericApiErrorEmitter;
import com.obrario.wcs.main.error.InternalApiError;
import com.obrario.wcs.main.error.InternalApiErrorMapping;

import org.jetbrains.annotations.NotNull;

import unnamed.SelectedSku;
import unnamed.ShareListener;
import unnamed.UnitValue;

/**
 * Turns raw errors from a recover-password call into ApiError callbacks.
 */
public final class InternalRecoverPasswordErrors implements RecoverPasswordErrors {

    @NotNull
    private final ApiRawErrorEmitter apiRawErrorEmitter;

    public InternalRecoverPasswordErrors(@NotNull ApiRawErrorEmitter apiRawErrorEmitter) {
        this.apiRawErrorEmitter = apiRawErrorEmitter;
    }

    @Override
    public void handle(@NotNull ShareListener<? super ApiError,UnitValue> minimumLengthListener, @NotNull ShareListener<? super ApiError,UnitValue> blacklistedListener, @NotNull ShareListener<? super ApiError,UnitValue> maximumLengthListener) {
        // Each raw error is mapped and then forwarded to maximumLengthListener. The lambda returns
        // UnitValue.INSTANCE because handleRaw expects a unit result.
        apiRawErrorEmitter.handleRaw(it -> {
            handleRawError(it, maximumLengthListener);
            return UnitValue.INSTANCE;
        });
    }

    /**
     * Delegates to GenericApiErrorEmitter wrapping the same raw emitter, so no recover-password
     * key mapping is applied on this path.
     */
    @Override
    public void handle(@NotNull ShareListener<? super ApiError,UnitValue> listener) {
        new GenericApiErrorEmitter(apiRawErrorEmitter).handle(listener);
    }

    /**
     * Only the ApiError half of the mapped pair reaches the listener, and the internal half is
     * dropped.
     */
    private void handleRawError(@NotNull ApiRawError apiRawError, ShareListener<? super ApiError,UnitValue> listener) {
        SelectedSku<? extends InternalApiError, ? extends ApiError> internalApiErrorApiErrorPair = InternalApiErrorMapping.INSTANCE.map(apiRawError);

        listener.invoke(internalApiErrorApiErrorPair.second);
    }
}
