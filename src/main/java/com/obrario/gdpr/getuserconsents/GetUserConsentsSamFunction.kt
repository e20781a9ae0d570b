package com.obrario.gdpr.getuserconsents

import com.obrario.sdk.core.functions.Function

// Adapts a Kotlin function to the SDK's Function interface
internal class GetUserConsentsSamFunction<T, R>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Delegates directly; anything the wrapped function throws reaches the caller unchanged.
     */
    override fun apply(value: T): R {
        return function(value)
    }
}
