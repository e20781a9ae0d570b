@file:JvmName("StringExtensions")

package com.dranelix.core.extensions

import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

/** First letter in upper case, the rest as it is. */
fun String?.capitalize(): String =
    this.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Every word's first letter in upper case; with [lowerCaseRest], the other letters in lower case. */
@JvmOverloads
fun String.capitalizeAll(lowerCaseRest: Boolean = false): String =
    split(" ").joinToString(" ") { word ->
        (if (lowerCaseRest) word.lowercase(Locale.getDefault()) else word).capitalize()
    }

/** The number as it can be dialled: digits and a leading plus only. */
fun String.cleanPhoneNumber(): String = filterIndexed { index, c -> c.isDigit() || (c == '+' && index == 0) }

fun String?.equalsAnyIgnoreCase(vararg others: String?): Boolean = others.any { it.equals(this, ignoreCase = true) }

@JvmOverloads
fun String?.notEquals(other: String?, ignoreCase: Boolean = false): Boolean = !this.equals(other, ignoreCase)

/** Letters without their accents, e.g. "Chloé" becomes "Chloe". */
fun String.removeDiacriticalMarks(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "")

fun String?.removeNewLineAtEnd(): String? = this?.trimEnd('\n', '\r')

/** Letters, digits and spaces only. */
fun String.removeSpecialCharacters(): String = replace("[^\\p{L}\\p{N} ]".toRegex(), "")

fun String.toMD5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
