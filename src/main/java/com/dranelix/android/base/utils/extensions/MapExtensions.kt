/*
 * Null-safe emptiness check and case-insensitive key lookup for maps.
 */
@file:JvmName("MapExtensions")

package com.dranelix.android.base.utils.extensions

fun <K, V> Map<K, V>?.isNotNullOrEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * Lowercases every key on each call; keys differing only in case collide, the later entry winning.
 */
fun <R> Map<String, R>.getCaseInsensitive(key: String): R? {
    return this.mapKeys {
        it.key.toLowerCase()
    }[key.toLowerCase()]
}
