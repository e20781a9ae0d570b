package com.dranelix.android.base.utils.extensions

import java.math.BigDecimal

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/**
 * Null defaults to 1 here (a divisor), not to 0 as in orZero.
 */
fun Int?.orOne(): Int = this ?: 1

/**
 * Null is not zero.
 */
fun Int?.isZero(): Boolean = this == 0

/** Odd for negative numbers too: -3 is odd. */
fun Int.isOdd(): Boolean = this % 2 != 0

fun Int.isOne(): Boolean = this == 1
