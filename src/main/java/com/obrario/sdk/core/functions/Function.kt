package com.obrario.sdk.core.functions

/**
 * A one-argument function, the SDK's own form so that Java and Kotlin callers share it.
 */
fun interface Function<T, R> {
    fun apply(value: T): R
}
