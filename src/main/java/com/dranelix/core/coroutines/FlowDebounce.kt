package com.dranelix.core.coroutines

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private const val DEFAULT_DEBOUNCE_MILLIS = 500L

/** Passes the first value on at once and debounces the values after it. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceAfterFirst(timeoutMillis: Long = DEFAULT_DEBOUNCE_MILLIS): Flow<T> = flow {
    var first = true
    emitAll(
        debounce {
            if (first) {
                first = false
                0L
            } else {
                timeoutMillis
            }
        }
    )
}
