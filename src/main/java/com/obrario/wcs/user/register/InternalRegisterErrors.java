package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.main.error.InternalApiError;
import com.obrario.wcs.main.error.InternalApiErrorMapping;
import com.obrario.wcs.session.error.SessionApiErrorEmitter;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import unnamed.MapUtils;
import unnamed.SelectedSku;
import unnamed.ShareListener;
import unnamed.UnitValue;

/**
 * Routes each raw register error to the listener registered for its error key. Unmatched keys and
 * failures go to the generic and unknown listeners.
 */
public final class InternalRegisterErrors implements RegisterErrors {

    private final ApiRawErrorEmitter apiRawErrorEmitter;
    private final SessionStore sessionStore;

    public InternalRegisterErrors(@NotNull ApiRawErrorEmitter apiRawErrorEmitter, @NotNull SessionStore sessionStore) {
        this.apiRawErrorEmitter = apiRawErrorEmitter;
        this.sessionStore = sessionStore;
    }

    @Override
    public void handle(@NotNull ShareListener<? super ApiError,UnitValue> logonIdAlreadyExistListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> minimumDigitsListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> minimumLettersListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> minimumLengthListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> maximumLengthListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> blacklistedListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> passwordInPasswordListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> maxConsecutiveCharListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> maxInstanceCharListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> whitespaceListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> userIdMatchListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> valueNotSupportedListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> unknownListener,
                       @NotNull ShareListener<? super ApiError,UnitValue> genericListener) {
        // The map is built once per handle call, before any error arrives, and the callback below
        // captures it.
        Map<String, ShareListener<? super ApiError,UnitValue>> handlersMap = initHandlersMap(
                logonIdAlreadyExistListener, minimumDigitsListener, minimumLettersListener,
                minimumLengthListener, maximumLengthListener, blacklistedListener, passwordInPasswordListener,
                maxConsecutiveCharListener, maxInstanceCharListener, whitespaceListener,
                userIdMatchListener, valueNotSupportedListener
        );
        this.apiRawErrorEmitter.handleRaw((it) -> {
            try {
                // The internal half of the pair supplies the lookup key, and the ApiError half is
                // what listeners receive.
                SelectedSku<? extends InternalApiError, ? extends ApiError> apiErrorPair = InternalApiErrorMapping.INSTANCE.map(it);
                String errorKey = apiErrorPair.first.getErrorKey();
                ApiError apiError = apiErrorPair.second;
                // Lookup is an exact string match on the server key, so a key that differs in any
                // character gets no specific listener.
                ShareListener<? super ApiError, UnitValue> errorHandler = handlersMap.get(errorKey);

                if (errorHandler != null) {
                    errorHandler.invoke(apiError);
                } else {
                    // Unmatched keys go to the session-aware handle below, with genericListener as
                    // its listener and unknownListener as its session listener.
                    handle(genericListener, unknownListener);
                }

            } catch (Exception e) {
                // This catches failures in mapping, in the key read and in a specific listener's
                // invoke. genericListener then gets the empty error, even if a specific listener
                // already ran, so nothing escapes the callback.
                genericListener.invoke(ApiError.Companion.getEMPTY_ERROR());
            }

            return UnitValue.INSTANCE;
        });
    }

    /**
     * Session-aware fallback. SessionApiErrorEmitter receives the same raw emitter plus the
     * session store.
     */
    @Override
    public void handle(@NotNull ShareListener<? super ApiError,UnitValue> listener, @NotNull ShareListener<? super ApiError,UnitValue> sessionListener) {
        new SessionApiErrorEmitter(apiRawErrorEmitter,sessionStore).handle(listener, sessionListener);
    }

    @NotNull
    private Map<String,ShareListener<? super ApiError,UnitValue>> initHandlersMap(@NotNull ShareListener<? super ApiError,UnitValue> logonIdAlreadyExistListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> minimumDigitsListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> minimumLettersListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> minimumLengthListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> maximumLengthListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> blacklistedListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> passwordInPasswordListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> maxConsecutiveCharListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> maxInstanceCharListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> whitespaceListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> userIdMatchListener,
                                                                    @NotNull ShareListener<? super ApiError,UnitValue> valueNotSupportedListener) {
        // Keys are the server's literal error codes. Some start with an underscore and some do
        // not, and each must be kept character for character. They duplicate the constants in
        // InternalRegisterErrorsKt, so a change in one place must be copied to the other.
        return MapUtils.mapOf(
                new SelectedSku<>("_ERR_LOGONID_ALREDY_EXIST", logonIdAlreadyExistListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_MINIMUMDIGITS_PASSWORD", minimumDigitsListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_MINIMUMLETTERS_PASSWORD", minimumLettersListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_MINIMUMLENGTH_PASSWORD", minimumLengthListener),
                new SelectedSku<>("ERR_AUTHENTICATION_MAXIMUMLENGTH_PASSWORD", maximumLengthListener),
                new SelectedSku<>("ERR_AUTHENTICATION_BLACKLISTED_PASSWORD", blacklistedListener),
                new SelectedSku<>("ERR_AUTHENTICATION_PASSWORD_IN_PASSWORD", passwordInPasswordListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_MAXCONSECUTIVECHAR_PASSWORD", maxConsecutiveCharListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_MAXINTANCECHAR_PASSWORD", maxInstanceCharListener),
                new SelectedSku<>("ERR_AUTHENTICATION_WHITESPACE_IN_PASSWORD", whitespaceListener),
                new SelectedSku<>("_ERR_AUTHENTICATION_USERIDMATCH_PASSWORD", userIdMatchListener),
                new SelectedSku<>("_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", valueNotSupportedListener)
        );
    }


}
