package com.dranelix.core

import androidx.core.text.BidiFormatter
import java.text.NumberFormat
import java.util.Locale

/**
 * The count in the locale's digits, wrapped so it keeps its place inside text of the given
 * direction.
 */
fun Int.formatItemsCount(isRtl: Boolean, locale: Locale): String =
    BidiFormatter.getInstance(isRtl).unicodeWrap(NumberFormat.getIntegerInstance(locale).format(this))
