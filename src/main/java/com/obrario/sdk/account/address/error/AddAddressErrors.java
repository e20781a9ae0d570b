package com.obrario.sdk.account.address.error;

import com.obrario.sdk.core.ApiError;
import com.obrario.sdk.core.SessionErrorEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Errors of an add-address call. The listeners are positional: the first takes any error not
 * given a kind of its own, the fourth a PO box address the store does not deliver to; the
 * server reports no other kinds.
 */
public interface AddAddressErrors extends SessionErrorEmitter {
    void handle(Function1<? super ApiError, Unit> listener1,
                Function1<? super ApiError, Unit> listener2,
                Function1<? super ApiError, Unit> listener3,
                Function1<? super ApiError, Unit> listener4,
                Function1<? super ApiError, Unit> listener5,
                Function1<? super ApiError, Unit> listener6,
                Function1<? super ApiError, Unit> listener7,
                Function1<? super ApiError, Unit> listener8,
                Function1<? super ApiError, Unit> listener9,
                Function1<? super ApiError, Unit> listener10,
                Function1<? super ApiError, Unit> listener11,
                Function1<? super ApiError, Unit> listener12,
                Function1<? super ApiError, Unit> listener13,
                Function1<? super ApiError, Unit> listener14,
                Function1<? super ApiError, Unit> listener15,
                Function1<? super ApiError, Unit> listener16,
                Function1<? super ApiError, Unit> listener17,
                Function1<? super ApiError, Unit> listener18);
}
