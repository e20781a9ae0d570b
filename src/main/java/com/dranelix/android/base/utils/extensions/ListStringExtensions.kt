/*
 * True when any element equals the string, ignoring case; false for an empty list.
 */
@file:JvmName("ListStringExtensions")

package com.dranelix.android.base.utils.extensions

fun List<String>.containsIgnoreCase(string: String): Boolean {
    return this.any { it.equals(string, ignoreCase = true) }
}
