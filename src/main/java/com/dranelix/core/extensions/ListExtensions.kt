/*
 * List helpers that answer null or an empty list instead of acting on null, empty or mistyped
 * input.
 */
@file:JvmName("ListExtensions")

package com.dranelix.core.extensions

/**
 * Returns the same list cast without copying; an empty list passes, and one non-T item gives null.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> List<*>.checkItemsType(): List<T>? = this.takeIf { it.all { item -> item is T } } as List<T>?

fun <T, R>List<T>?.doIfNotEmpty(action: (List<T>) -> R): R? =
    this?.takeIf { it.isNotEmpty() }?.let { action(it) }

fun <T>List<T>?.getRandomElementOrNull(): T? = this?.takeIf { it.isNotEmpty() }?.let {
    it[
        it.indices.random()
    ]
}

inline fun <T> List<T>.ifNotEmpty(action: (List<T>) -> List<T>): List<T> =
    if (isNotEmpty()) action(this) else emptyList()

fun <T> List<T>?.orMutableEmpty(): List<T> {
    return this ?: mutableListOf()
}
