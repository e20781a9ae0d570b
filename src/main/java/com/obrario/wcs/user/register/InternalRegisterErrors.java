package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionExpiredError;
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.main.error.InternalApiError;
import com.obrario.wcs.main.error.InternalApiErrorMapping;
import com.obrario.wcs.session.error.SessionApiErrorEmitter;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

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
    public void handle(@NotNull Function1<? super ApiError,Unit> logonIdAlreadyExistListener,
                       @NotNull Function1<? super ApiError,Unit> minimumDigitsListener,
                       @NotNull Function1<? super ApiError,Unit> minimumLettersListener,
                       @NotNull Function1<? super ApiError,Unit> minimumLengthListener,
                       @NotNull Function1<? super ApiError,Unit> maximumLengthListener,
                       @NotNull Function1<? super ApiError,Unit> blacklistedListener,
                       @NotNull Function1<? super ApiError,Unit> passwordInPasswordListener,
                       @NotNull Function1<? super ApiError,Unit> maxConsecutiveCharListener,
                       @NotNull Function1<? super ApiError,Unit> maxInstanceCharListener,
                       @NotNull Function1<? super ApiError,Unit> whitespaceListener,
                       @NotNull Function1<? super ApiError,Unit> userIdMatchListener,
                       @NotNull Function1<? super ApiError,Unit> valueNotSupportedListener,
                       @NotNull Function1<? super ApiError,Unit> unknownListener,
                       @NotNull Function1<? super ApiError,Unit> genericListener) {
        // The map is built once per handle call, before any error arrives, and the callback below
        // captures it.
        Map<String, Function1<? super ApiError,Unit>> handlersMap = initHandlersMap(
                logonIdAlreadyExistListener, minimumDigitsListener, minimumLettersListener,
                minimumLengthListener, maximumLengthListener, blacklistedListener, passwordInPasswordListener,
                maxConsecutiveCharListener, maxInstanceCharListener, whitespaceListener,
                userIdMatchListener, valueNotSupportedListener
        );
        this.apiRawErrorEmitter.handleRaw((it) -> {
            try {
                // The internal half of the pair supplies the lookup key, and the ApiError half is
                // what listeners receive.
                Pair<? extends InternalApiError, ? extends ApiError> apiErrorPair = InternalApiErrorMapping.INSTANCE.map(it);
                String errorKey = apiErrorPair.getFirst().getErrorKey();
                ApiError apiError = apiErrorPair.getSecond();
                // Lookup is an exact string match on the server key, so a key that differs in any
                // character gets no specific listener.
                Function1<? super ApiError, Unit> errorHandler = handlersMap.get(errorKey);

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

            return Unit.INSTANCE;
        });
    }

    /**
     * Session-aware fallback. SessionApiErrorEmitter receives the same raw emitter plus the
     * session store.
     */
    @Override
    public void handle(@NotNull Function1<? super ApiError,Unit> listener, @NotNull Function1<? super SessionExpiredError,Unit> sessionListener) {
        new SessionApiErrorEmitter(apiRawErrorEmitter,sessionStore).handle(listener, sessionListener);
    }

    @NotNull
    private Map<String,Function1<? super ApiError,Unit>> initHandlersMap(@NotNull Function1<? super ApiError,Unit> logonIdAlreadyExistListener,
                                                                    @NotNull Function1<? super ApiError,Unit> minimumDigitsListener,
                                                                    @NotNull Function1<? super ApiError,Unit> minimumLettersListener,
                                                                    @NotNull Function1<? super ApiError,Unit> minimumLengthListener,
                                                                    @NotNull Function1<? super ApiError,Unit> maximumLengthListener,
                                                                    @NotNull Function1<? super ApiError,Unit> blacklistedListener,
                                                                    @NotNull Function1<? super ApiError,Unit> passwordInPasswordListener,
                                                                    @NotNull Function1<? super ApiError,Unit> maxConsecutiveCharListener,
                                                                    @NotNull Function1<? super ApiError,Unit> maxInstanceCharListener,
                                                                    @NotNull Function1<? super ApiError,Unit> whitespaceListener,
                                                                    @NotNull Function1<? super ApiError,Unit> userIdMatchListener,
                                                                    @NotNull Function1<? super ApiError,Unit> valueNotSupportedListener) {
        // Keys are the server's literal error codes. Some start with an underscore and some do
        // not, and each must be kept character for character. They duplicate the constants in
        // InternalRegisterErrorsKt, so a change in one place must be copied to the other.
        return MapsKt.mapOf(
                new Pair<>("_ERR_LOGONID_ALREDY_EXIST", logonIdAlreadyExistListener),
                new Pair<>("_ERR_AUTHENTICATION_MINIMUMDIGITS_PASSWORD", minimumDigitsListener),
                new Pair<>("_ERR_AUTHENTICATION_MINIMUMLETTERS_PASSWORD", minimumLettersListener),
                new Pair<>("_ERR_AUTHENTICATION_MINIMUMLENGTH_PASSWORD", minimumLengthListener),
                new Pair<>("ERR_AUTHENTICATION_MAXIMUMLENGTH_PASSWORD", maximumLengthListener),
                new Pair<>("ERR_AUTHENTICATION_BLACKLISTED_PASSWORD", blacklistedListener),
                new Pair<>("ERR_AUTHENTICATION_PASSWORD_IN_PASSWORD", passwordInPasswordListener),
                new Pair<>("_ERR_AUTHENTICATION_MAXCONSECUTIVECHAR_PASSWORD", maxConsecutiveCharListener),
                new Pair<>("_ERR_AUTHENTICATION_MAXINTANCECHAR_PASSWORD", maxInstanceCharListener),
                new Pair<>("ERR_AUTHENTICATION_WHITESPACE_IN_PASSWORD", whitespaceListener),
                new Pair<>("_ERR_AUTHENTICATION_USERIDMATCH_PASSWORD", userIdMatchListener),
                new Pair<>("_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", valueNotSupportedListener)
        );
    }


}
