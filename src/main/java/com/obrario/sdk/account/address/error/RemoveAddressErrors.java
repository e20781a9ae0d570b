package com.obrario.sdk.account.address.error;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Errors of a remove-address call: the first listener takes any error, the third an address
 * that is not (or no longer) the user's.
 */
public interface RemoveAddressErrors extends SessionErrorEmitter {
    void handle(Function1<? super ApiError, Unit> listener1,
                Function1<? super ApiError, Unit> listener2,
                Function1<? super ApiError, Unit> listener3);
}
