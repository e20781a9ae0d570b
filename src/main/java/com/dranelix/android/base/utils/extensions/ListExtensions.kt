/*
 * Null-tolerant list helpers for typing, random picking and defaulting.
 */
@file:JvmName("ListExtensions")

package com.dranelix.android.base.utils.extensions

inline fun <reified T> List<*>.checkItemsType(): List<T>? {
    return if (this.all { it is T }) this as List<T> else null
}

/**
 * Null for a null or empty list.
 */
fun <T> List<T>?.getRandomElementOrNull(): T? = this?.takeIf { it.isNotEmpty() }?.let { it[it.indices.random()] }

fun <T> List<T>?.orMutableEmpty(): List<T> {
    return this ?: mutableListOf()
}
