package com.obrario.sdk.core.functions;

/**
 * A one-argument function, the SDK's own form so that Java and Kotlin callers share it.
 */
public interface Function<T, R> {
    R apply(T value);
}
