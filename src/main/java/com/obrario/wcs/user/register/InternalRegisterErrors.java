/*
 * Routes the raw error of a register call to the handler sets declared by RegisterErrors. The
 * fourteen-listener method builds a key-to-listener map and registers a callback with handleRaw,
 * so its listeners run only when the emitter delivers an error. The fifteen- and three-handler
 * methods instead read the emitter's current raw error at once and switch on its HTTP status. The
 * session-aware method hands the emitter and the SessionStore to SessionApiErrorEmitter. Both
 * fields come from the constructor and are shared by all handle methods; the SessionStore is used
 * only by that session path.
 */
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
        // The map holds the twelve specific listeners; unknownListener and genericListener stay
        // out because they handle keys the map lacks and mapping failures.
        Map<String, Function1<? super ApiError,Unit>> handlersMap = initHandlersMap(
                logonIdAlreadyExistListener, minimumDigitsListener, minimumLettersListener,
                minimumLengthListener, maximumLengthListener, blacklistedListener, passwordInPasswordListener,
                maxConsecutiveCharListener, maxInstanceCharListener, whitespaceListener,
                userIdMatchListener, valueNotSupportedListener
        );
        this.apiRawErrorEmitter.handleRaw((it) -> {
            try {
                // Mapping runs inside the try, so a throw here lands in the catch below rather
                // than escaping the callback.
                Pair<? extends InternalApiError, ? extends ApiError> apiErrorPair = InternalApiErrorMapping.INSTANCE.map(it);
                // The lookup uses the key of the InternalApiError half, while the chosen listener
                // receives the ApiError half.
                String errorKey = apiErrorPair.getFirst().getErrorKey();
                ApiError apiError = apiErrorPair.getSecond();
                Function1<? super ApiError, Unit> errorHandler = handlersMap.get(errorKey);

                // Null means the key is not one of the twelve map entries.
                if (errorHandler != null) {
                    errorHandler.invoke(apiError);
                } else {
                    // Falls through to the session-aware handle below, with genericListener as its
                    // listener and unknownListener as its session listener.
                    handle(genericListener, unknownListener);
                }

            } catch (Exception e) {
                // The catch passes ApiError's shared empty error, not the error that failed.
                genericListener.invoke(ApiError.Companion.getEMPTY_ERROR());
            }

            // Needed because the callback is a Function1 that must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void handle(@NotNull Function1<? super ApiError,Unit> listener, @NotNull Function1<? super SessionExpiredError,Unit> sessionListener) {
        // Passes both fields to SessionApiErrorEmitter together with both listeners.
        new SessionApiErrorEmitter(apiRawErrorEmitter,sessionStore).handle(listener, sessionListener);
    }

    /**
     * Routes the failure by its HTTP status. 409 and 422 have several handlers: an existing logon id
     * is the first 409, a password rule the first 422 and an unsupported value the second; other
     * 409s and 422s take the last handler of their status. A status with no handler of its own goes
     * to the 400 handler.
     */
    @Override
    public void handle(Function1<? super ApiError, Unit> error303, Function1<? super ApiError, Unit> error400,
                       Function1<? super ApiError, Unit> error401, Function1<? super ApiError, Unit> error402,
                       Function1<? super ApiError, Unit> error409_1, Function1<? super ApiError, Unit> error409_2,
                       Function1<? super ApiError, Unit> error411, Function1<? super ApiError, Unit> error413,
                       Function1<? super ApiError, Unit> error414, Function1<? super ApiError, Unit> error415,
                       Function1<? super ApiError, Unit> error422_1, Function1<? super ApiError, Unit> error422_2,
                       Function1<? super ApiError, Unit> error422_3, Function1<? super ApiError, Unit> error429,
                       Function1<? super ApiError, Unit> error431) {
        ApiError error = apiError();
        // A null key becomes empty, so the equals and contains calls below cannot throw; an empty
        // key picks the last handler of 409 or 422.
        String key = error.getErrorKey() == null ? "" : error.getErrorKey();
        switch (error.getStatusCode()) {
            case 303: error303.invoke(error); break;
            case 401: error401.invoke(error); break;
            case 402: error402.invoke(error); break;
            case 409:
                // Exact match: only "_ERR_LOGONID_ALREDY_EXIST" reaches error409_1, and every
                // other 409 reaches error409_2.
                if (key.equals("_ERR_LOGONID_ALREDY_EXIST")) error409_1.invoke(error);
                else error409_2.invoke(error);
                break;
            case 411: error411.invoke(error); break;
            case 413: error413.invoke(error); break;
            case 414: error414.invoke(error); break;
            case 415: error415.invoke(error); break;
            case 422:
                // The substring test runs first; "ERR_AUTHENTICATION_BLACKLISTED_PASSWORD"
                // contains "_PASSWORD" and goes to error422_1, while
                // "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED" does not and reaches the exact test for
                // error422_2.
                if (key.contains("_PASSWORD")) error422_1.invoke(error);
                else if (key.equals("_ERR_VALUE_FOR_PARM_NOT_SUPPORTED")) error422_2.invoke(error);
                else error422_3.invoke(error);
                break;
            case 429: error429.invoke(error); break;
            case 431: error431.invoke(error); break;
            // Covers 400 itself and every status not listed, such as 500.
            default: error400.invoke(error);
        }
    }

    /** The captcha outcomes, by status; any other status calls none of them. */
    @Override
    public void handle(Function1<? super ApiError, Unit> error206RegistrationUnderminer, Function1<? super ApiError, Unit> error401NoUnderminer,
                       Function1<? super ApiError, Unit> error403NapchaBadLength) {
        ApiError error = apiError();
        // Uses the same apiError path as above, so a mapping failure still switches on the raw
        // status.
        switch (error.getStatusCode()) {
            case 206: error206RegistrationUnderminer.invoke(error); break;
            case 401: error401NoUnderminer.invoke(error); break;
            case 403: error403NapchaBadLength.invoke(error); break;
            default:
        }
    }

    /**
     * Maps the raw error held right now; if mapping throws, the fallback keeps only the raw status
     * code so the switches above still route the error.
     */
    private ApiError apiError() {
        try {
            return InternalApiErrorMapping.INSTANCE.map(apiRawErrorEmitter.getRawError()).getSecond();
        } catch (Exception e) {
            return new ApiError(apiRawErrorEmitter.getRawError().getStatusCode(), "");
        }
    }

    /**
     * Builds a new map on every call; Kotlin's mapOf keeps the last value for a repeated key, and
     * the twelve keys here are distinct.
     */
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
        // Keys are compared exactly against the mapped error key, so each string, including
        // whether it starts with an underscore, must match the mapping's output letter for letter;
        // the same literals are declared in InternalRegisterErrorsKt.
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
