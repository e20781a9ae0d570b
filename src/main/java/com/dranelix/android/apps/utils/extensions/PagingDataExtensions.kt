/*
 * Flat-maps PagingData items, passing each one a running index counted in the order flatMap visits
 * them.
 */
package com.dranelix.android.apps.utils.extensions

import androidx.paging.PagingData
import androidx.paging.flatMap

fun <T : Any, R : Any> PagingData<T>.flatMapIndexed(transform: (Int, T) -> Iterable<R>): PagingData<R> {
    var index = 0
    return flatMap { transform(index++, it) }
}
