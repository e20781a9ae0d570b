package com.obrario.wcs.main.utils

/** Conversions from the string fields the back ends send. */
object MappingUtils {

    /** Address lines in order, blank ones left out, joined with ", ". */
    fun toAddress(firstLine: String, vararg remainingLines: String): String =
        (listOf(firstLine) + remainingLines).filter { it.isNotBlank() }.joinToString(", ")

    /** The CMS flags items that can't be tapped with an "unclickable" value of "true". */
    fun toClickable(unclickable: String?): Boolean = !"true".equals(unclickable?.trim(), ignoreCase = true)

    fun toBoolean(value: String?): Boolean = "true".equals(value?.trim(), ignoreCase = true)

    /** The number in [value], or 0 when there is none. */
    fun toInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
