/*
 * Turns a nullable Boolean into a plain one, defaulting null.
 */
package com.dranelix.android.base.utils.extensions

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true
