/*
 * Map helpers for case-blind string lookup, which rebuilds the key map on each call.
 */
@file:JvmName("MapExtensions")

package com.dranelix.core.extensions

fun <R> Map<String, R>.getCaseInsensitive(key: String): R? = mapKeys { it.key.lowercase() }[key.lowercase()]

fun <K, V> Map<K, V>?.isNotNullOrEmpty(): Boolean = this != null && !isEmpty()
