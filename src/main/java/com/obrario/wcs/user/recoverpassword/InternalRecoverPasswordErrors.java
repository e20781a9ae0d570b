package com.obrario.wcs.user.recoverpassword;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.ApiRawError;
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.wcs.main.error.GenericApiErrorEmitter;
import com.obrario.wcs.main.error.InternalApiError;
import com.obrario.wcs.main.error.InternalApiErrorMapping;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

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
    public void handle(@NotNull Function1<? super ApiError,Unit> minimumLengthListener, @NotNull Function1<? super ApiError,Unit> blacklistedListener, @NotNull Function1<? super ApiError,Unit> maximumLengthListener) {
        // Each raw error is mapped and then forwarded to maximumLengthListener. The lambda returns
        // Unit.INSTANCE because handleRaw expects a unit result.
        apiRawErrorEmitter.handleRaw(it -> {
            handleRawError(it, maximumLengthListener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Delegates to GenericApiErrorEmitter wrapping the same raw emitter, so no recover-password
     * key mapping is applied on this path.
     */
    @Override
    public void handle(@NotNull Function1<? super ApiError,Unit> listener) {
        new GenericApiErrorEmitter(apiRawErrorEmitter).handle(listener);
    }

    /**
     * Only the ApiError half of the mapped pair reaches the listener, and the internal half is
     * dropped.
     */
    private void handleRawError(@NotNull ApiRawError apiRawError, Function1<? super ApiError,Unit> listener) {
        Pair<? extends InternalApiError, ? extends ApiError> internalApiErrorApiErrorPair = InternalApiErrorMapping.INSTANCE.map(apiRawError);

        listener.invoke(internalApiErrorApiErrorPair.getSecond());
    }
}
