/*
 * Null-safe Boolean defaults: a null receiver becomes false or true.
 */
@file:JvmName("BooleanExtensionsKt")

package com.dranelix.core.extensions

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true
