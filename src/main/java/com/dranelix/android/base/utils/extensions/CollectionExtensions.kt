/*
 * Null-safe emptiness and size checks for collections, plus a typed lookup in a string-keyed
 * HashMap. The lambda variants run one block, or the fallback, depending on emptiness; the plain
 * predicates treat null like an empty collection.
 */
package com.dranelix.android.base.utils.extensions

import java.util.HashMap

    fun <V, T : Collection<V>> T?.isNotNullOrEmpty(function: T.() -> Unit) {
        if (this != null && this.isNotEmpty()) {
            function()
        }
    }

    fun <V, T : Collection<V>> T?.whenNotNullOrEmpty(function: T.() -> Unit) {
        if (this != null && this.isNotEmpty()) {
            function()
        }
    }

    /**
     * Note the order: function runs for null or empty, fallback for a non-empty collection.
     */
    fun <V, T : Collection<V>> T?.whenNullOrEmptyOrElse(function: () -> Unit, fallback: () -> Unit) {
        if (this == null || this.isEmpty()) {
            function()
        } else {
            fallback()
        }
    }

    fun <V, T : Collection<V>> T?.whenNullOrEmpty(function: () -> Unit) {
        if (this == null || this.isEmpty()) {
            function()
        }
    }

    fun <V, T : Collection<V>> T?.isNotNullOrEmpty() = this != null && this.isNotEmpty()

    fun <V, T : Collection<V>> T?.isNullOrEmpty() = this == null || this.isEmpty()

    /**
     * Size exactly 1 gives true; null, empty, or two and more give false.
     */
    fun <T : Any> Collection<T>?.hasOne() = this != null && this.isNotEmpty() && this.size == 1

    fun <T : Any> Collection<T>?.hasMoreThanOne() = this != null && this.isNotEmpty() && this.size > 1

    /**
     * Because V is reified the cast is checked, so a present value of another type throws
     * ClassCastException; a null map or missing key gives null.
     */
    inline fun <reified V> HashMap<String, *>?.getExtraParameterValue(key: String): V? {
        return this?.get(key) as V?
    }

/** The check above in the static form some callers use: CollectionExtensions.isNotNullOrEmpty(list). */
object CollectionExtensions {
    @JvmStatic fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()
}
