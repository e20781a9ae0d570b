package com.obrario.wcs.user.recoverpassword;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.GenericErrorEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A class used to register handlers for the different kinds of error that can occur while
 * performing a recover password request.
 */
public interface RecoverPasswordErrors extends GenericErrorEmitter, com.obrario.sdk.user.error.RecoverPasswordErrors {

    /**
     * Use this method to specify what action to perform in corresponding of each error kind.
     * @param minimumLengthListener a callback for a password that is too short.
     * @param blacklistedListener a callback for a password that contains a blacklisted
     *                            substring.
     * @param maximumLengthListener a callback for a password that is too long.
     */
    void handle(Function1<? super ApiError,Unit> minimumLengthListener,
                Function1<? super ApiError,Unit> blacklistedListener,
                Function1<? super ApiError,Unit> maximumLengthListener);
}
