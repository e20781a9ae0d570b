@file:JvmName("NumberExtensions")

package com.dranelix.core.extensions

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0F

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orOne(): Int = this ?: 1

/** The character of the given code point, e.g. 0x1F680 for a rocket. */
fun Int.getEmojiByUnicode(): String = String(Character.toChars(this))
