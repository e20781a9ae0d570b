package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A class used to register handlers for the different kind of errors that can occur while performing
 * a register request.
 */
public interface RegisterErrors extends SessionErrorEmitter, com.obrario.sdk.user.error.RegisterErrors {

    /**
     * Use this method to specify what action to perform in corresponding of each error kind.

     * @param logonIdAlreadyExistListener a callback that is invoked when the specified logonId already exists.
     * @param minimumDigitsListener a callback that is invoked when the number of digits is smaller
     *                              than required.
     * @param minimumLettersListener a callback that is invoked when the number of letters is smaller
     *                               than required.
     * @param minimumLengthListener a callback that is invoked when the password is too short.
     * @param maximumLengthListener a callback that is invoked when the password is too long.
     * @param blacklistedListener a callback that is invoked when the password contains blacklisted
     *                            characters.
     * @param passwordInPasswordListener a callback that is invoked when the password contains itself.
     * @param maxConsecutiveCharListener a callback that is invoked when the password contains more
     *                                   consecutive characters than allowed.
     * @param maxInstanceCharListener a callback that is invoked when the number of instances of the
     *                                same character is greater than the allowed number.
     * @param whitespaceListener a callback that is invoked when the password contains whitespaces.
     * @param userIdMatchListener a callback that is invoked when the password matches the user id.
     * @param valueNotSupportedListener a callback that is invoked when a parameter value is not
     *                                  supported by the service.
     * @param unknownListener that is invoked when the specific error is not known.
     * @param genericListener that is invoked when the error is not known or it's a different from the
     *                        ApiErrorCodeError.
     */
    void handle(@NotNull Function1<? super ApiError,Unit> logonIdAlreadyExistListener,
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
                @NotNull Function1<? super ApiError,Unit> genericListener);

}
