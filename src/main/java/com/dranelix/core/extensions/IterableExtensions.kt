/*
 * Runs the function on every element at once in one coroutine scope. If any call throws, the
 * others are cancelled and an empty list is returned, but cancellation itself is rethrown.
 */
package com.dranelix.core.extensions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Results keep the input order, because awaitAll returns them in the order of the deferreds.
 */
suspend inline fun <A, B> Iterable<A>.parallelMap(crossinline parallelFunction: suspend (A) -> B): List<B> = runCatching {
    coroutineScope {
        map { async { parallelFunction(it) } }.awaitAll()
    }
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())

/**
 * Nulls are dropped after all calls finish; any failed call still returns empty.
 */
suspend inline fun <A, B> Iterable<A>.parallelMapNotNull(crossinline parallelFunction: suspend (A) -> B?): List<B> =
    runCatching {
        coroutineScope {
            map { async { parallelFunction(it) } }.awaitAll().filterNotNull()
        }
    }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
