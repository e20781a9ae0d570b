package com.obrario.wcs.main.utils

import java.util.Locale

/** Equal once both sides are lower-cased and stripped of spaces, underscores and hyphens ("Just_In" equals "just in"). */
fun String.equalsNormalised(other: String): Boolean = normalised(this) == normalised(other)

private fun normalised(value: String): String = value.lowercase(Locale.ROOT).replace(" ", "").replace("_", "").replace("-", "")

object CollectionExtensions {
    fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
}
