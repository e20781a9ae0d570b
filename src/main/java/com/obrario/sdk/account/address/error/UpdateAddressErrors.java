/*
 * Declares how the caller of an address update receives its errors. It extends SessionErrorEmitter
 * with one handle method that takes fourteen listeners, each a Kotlin function returning Unit.
 */
package com.obrario.sdk.account.address.error;

import com.obrario.sdk.account.address.error.model.AddressApiError;
import com.obrario.sdk.account.address.error.model.AddressValidationErrors;
import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Errors of an update-address call. Positional like AddAddressErrors: the first four as there,
 * the ninth several field errors at once.
 */
public interface UpdateAddressErrors extends SessionErrorEmitter {
    /**
     * Several listeners share a type, such as the String and ApiError ones. Only their position
     * tells them apart, so two swapped arguments still compile but send errors to the wrong
     * handler.
     */
    void handle(Function1<? super ApiError, Unit> listener1,
                Function1<? super Throwable, Unit> listener2,
                Function1<? super Integer, Unit> listener3,
                Function1<? super AddressApiError, Unit> listener4,
                Function1<? super String, Unit> listener5,
                Function1<? super String, Unit> listener6,
                Function1<? super String, Unit> listener7,
                Function1<? super Integer, Unit> listener8,
                Function1<? super AddressValidationErrors, Unit> listener9,
                Function1<? super ApiError, Unit> listener10,
                Function1<? super ApiError, Unit> listener11,
                Function1<? super Integer, Unit> listener12,
                Function1<? super String, Unit> listener13,
                Function1<? super ApiError, Unit> listener14);
}
