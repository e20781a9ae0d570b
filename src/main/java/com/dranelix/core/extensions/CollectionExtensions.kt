@file:JvmName("CollectionExtensions")

package com.dranelix.core.extensions

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun Collection<*>.hasMoreThanOne(): Boolean = size > 1

/** The first element, or null for an empty list. */
fun <T> List<T>.first(): T? = firstOrNull()

fun Collection<String>?.containsIgnoreCase(value: String?): Boolean =
    value != null && this?.any { it.equals(value, ignoreCase = true) } == true

/** The value of the first key equal to [key] in any case. */
fun <V> Map<String, V>.getCaseInsensitive(key: String?): V? =
    entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
