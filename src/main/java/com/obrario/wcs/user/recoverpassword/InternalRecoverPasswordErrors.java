/*
 * Turns the raw error held by an ApiRawErrorEmitter into calls on the handlers declared by
 * RecoverPasswordErrors. The two status-based handle methods read the emitter's current raw error
 * at once through apiError. The three-listener method only registers a callback with handleRaw and
 * maps each error when it arrives. The one-listener method hands the same emitter to
 * GenericApiErrorEmitter. The emitter from the constructor is the only state, shared by every
 * method.
 */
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

    @Override
    public void handle(@NotNull Function1<? super ApiError,Unit> listener) {
        // Wraps this class's own emitter, so the generic listener sees the same raw error as the
        // other handle methods.
        new GenericApiErrorEmitter(apiRawErrorEmitter).handle(listener);
    }

    /**
     * Routes the failure by its HTTP status. A 503 whose error names the mail service takes the
     * second 503 handler, any other 503 the first; a status with no handler of its own goes to the
     * 400 handler.
     */
    @Override
    public void handle(Function1<? super ApiError, Unit> error400, Function1<? super ApiError, Unit> error429,
                       Function1<? super ApiError, Unit> error503_1, Function1<? super ApiError, Unit> error503_2) {
        ApiError error = apiError();
        // A null key becomes empty so contains cannot throw; an empty key then sends a 503 to
        // error503_1.
        String key = error.getErrorKey() == null ? "" : error.getErrorKey();
        if (error.getStatusCode() == 429) {
            error429.invoke(error);
        } else if (error.getStatusCode() == 503) {
            // Substring match, so a 503 whose key is, say, "ERR_MAIL_DOWN" goes to error503_2.
            if (key.contains("MAIL")) error503_2.invoke(error);
            else error503_1.invoke(error);
        } else {
            error400.invoke(error);
        }
    }

    /** The captcha outcomes, by status; any other status calls neither. */
    @Override
    public void handle(Function1<? super ApiError, Unit> error406InvalidAccept, Function1<? super ApiError, Unit> error400InvalidNapchaToken) {
        ApiError error = apiError();
        if (error.getStatusCode() == 406) {
            error406InvalidAccept.invoke(error);
        } else if (error.getStatusCode() == 400 && error.getErrorKey() != null && error.getErrorKey().contains("NAPTCHA")) {
            error400InvalidNapchaToken.invoke(error);
        }
    }

    private ApiError apiError() {
        try {
            return InternalApiErrorMapping.INSTANCE.map(apiRawErrorEmitter.getRawError()).getSecond();
        } catch (Exception e) {
            return new ApiError(apiRawErrorEmitter.getRawError().getStatusCode(), "");
        }
    }

    /**
     * Unlike apiError this has no fallback, so a mapping exception escapes into the handleRaw
     * callback; only the ApiError half of the pair reaches the listener.
     */
    private void handleRawError(@NotNull ApiRawError apiRawError, Function1<? super ApiError,Unit> listener) {
        Pair<? extends InternalApiError, ? extends ApiError> internalApiErrorApiErrorPair = InternalApiErrorMapping.INSTANCE.map(apiRawError);

        listener.invoke(internalApiErrorApiErrorPair.getSecond());
    }
}
