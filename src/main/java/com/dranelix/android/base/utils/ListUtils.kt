/*
 * Null-safe list checks where null counts as empty. doIfNotEmpty runs its action only on a
 * non-empty list and otherwise returns null.
 */
package com.dranelix.android.base.utils

object ListUtils {

    fun <T> isNotNullAndNotEmpty(list: List<T>?): Boolean {

        if (list == null) {
            return false
        }

        return list.isNotEmpty()
    }

    fun <T, R> doIfNotEmpty(list: List<T>?, action: (List<T>) -> R): R? {
        return if (list != null && list.isNotEmpty()) {
            action.invoke(list)
        } else {
            null
        }
    }

}
