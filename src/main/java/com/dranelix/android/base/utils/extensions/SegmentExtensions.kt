package com.dranelix.android.base.utils.extensions

/**
 * For a list of segments an item is restricted to: true when it restricts to none, or when the
 * user is in one of them (matched ignoring case).
 */
fun List<String>.availableToSegments(userSegments: List<String>?): Boolean =
    isEmpty() || any { segment -> userSegments.orEmpty().any { it.equals(segment, ignoreCase = true) } }
