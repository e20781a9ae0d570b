/*
 * Executes a ComposableApiCall whose error type emits raw API errors, and delivers its T result
 * through the given Kotlin Continuation.
 */
package com.obrario.fitanalytics.internal.network;

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.sdk.core.apicalls.ComposableApiCall;

import kotlin.coroutines.Continuation;

public interface NetworkApiCallDelegate {
    <T, E extends ApiRawErrorEmitter> Object executeApiCall(ComposableApiCall<T, E> composableApiCall, Continuation<? super T> continuation);
}
