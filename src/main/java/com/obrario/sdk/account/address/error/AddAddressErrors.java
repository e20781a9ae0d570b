package com.obrario.sdk.account.address.error;

import com.obrario.sdk.account.address.error.model.AddressApiError;
import com.obrario.sdk.account.address.error.model.AddressValidationErrors;
import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Errors of an add-address call. The listeners are positional: the first takes an error entry
 * with no key, the second an error body that could not be read, the third the HTTP status of a
 * failure with no body, the fourth an error the shop gave a key (e.g. a PO box address it does not
 * deliver to), the tenth several field errors at once; the server reports no other kinds.
 */
public interface AddAddressErrors extends SessionErrorEmitter {
    void handle(Function1<? super ApiError, Unit> listener1,
                Function1<? super Throwable, Unit> listener2,
                Function1<? super Integer, Unit> listener3,
                Function1<? super AddressApiError, Unit> listener4,
                Function1<? super String, Unit> listener5,
                Function1<? super String, Unit> listener6,
                Function1<? super String, Unit> listener7,
                Function1<? super Integer, Unit> listener8,
                Function1<? super String, Unit> listener9,
                Function1<? super AddressValidationErrors, Unit> listener10,
                Function1<? super ApiError, Unit> listener11,
                Function1<? super ApiError, Unit> listener12,
                Function1<? super String, Unit> listener13,
                Function1<? super Integer, Unit> listener14,
                Function1<? super String, Unit> listener15,
                Function1<? super ApiError, Unit> listener16,
                Function1<? super ApiError, Unit> listener17,
                Function1<? super ApiError, Unit> listener18);
}
