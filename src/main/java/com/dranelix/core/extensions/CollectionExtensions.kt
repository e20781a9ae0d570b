@file:JvmName("CollectionExtensions")

package com.dranelix.core.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun Collection<*>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

fun Collection<*>.hasMoreThanOne(): Boolean = size > 1

/** The first element, or null for an empty list. */
fun <T> List<T>.first(): T? = firstOrNull()

fun Collection<String>?.containsIgnoreCase(value: String?): Boolean =
    value != null && this?.any { it.equals(value, ignoreCase = true) } == true

/** The value of the first key equal to [key] in any case. */
fun <V> Map<String, V>.getCaseInsensitive(key: String?): V? =
    entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
