package com.dranelix.analytics.extensions

/** Analytics reports a missing value as this text. */
const val NOT_AVAILABLE = "not available"

fun String?.notAvailableIfEmptyOrNull(): String = if (isNullOrEmpty()) NOT_AVAILABLE else this
