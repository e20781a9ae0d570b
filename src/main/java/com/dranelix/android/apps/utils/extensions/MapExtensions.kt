/*
 * Looks up a map value by key, ignoring letter case.
 */
package com.dranelix.android.apps.utils.extensions

/**
 * Keys differing only in case collapse into one, and mapKeys keeps the last one's value.
 */
fun <T : String, R> Map<T, R>.getCaseInsensitive(key: String): R? = mapKeys { it.key.toLowerCase() }[key.toLowerCase()]
