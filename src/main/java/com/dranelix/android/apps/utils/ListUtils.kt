/*
 * Null-safe list helpers: doIfNotEmpty runs its action only on a non-empty list, otherwise
 * returning null.
 */
package com.dranelix.android.apps.utils

object ListUtils {
    inline fun <reified T, reified R> List<T>?.doIfNotEmpty(action: (List<T>) -> R): R?  =
            if(isNotNullAndNotEmpty()) action(this!!) else null

    inline fun <reified T> List<T>?.isNotNullAndNotEmpty(): Boolean = this?.isNotEmpty() ?: false
}
