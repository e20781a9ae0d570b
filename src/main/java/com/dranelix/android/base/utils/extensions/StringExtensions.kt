/*
 * String helpers for case-insensitive matching, null and empty checks, guarded actions and accent
 * stripping. The StringExtensions object at the end wraps some of them as static methods.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.core.extensions.capitalize
import java.text.Normalizer
import java.util.Locale

fun String.capitalizeAll(): String {
    // Splitting on a single space means tabs and newlines do not separate words; each piece is
    // lowercased before capitalize sees it.
    val values = split(" ")
    return values.joinToString(" ") { value -> value.toLowerCase().capitalize() }
}

/**
 * Case-sensitive; with no arguments all() is vacuously true.
 */
fun String.containsAll(vararg strings: String): Boolean {
    return strings.all { contains(it) }
}

/**
 * Case is ignored; an empty collection gives false.
 */
fun String.endsWith(collection: Collection<String>): Boolean {
    return collection.any { endsWith(it, ignoreCase = true) }
}

/**
 * Case-sensitive; a null receiver matches none of the non-null arguments, and no arguments gives
 * false.
 */
inline fun String?.equalsAny(vararg strings: String): Boolean {
    return strings.any { this.equals(it) }
}

inline fun String?.equalsAnyIgnoreCase(vararg strings: String): Boolean {
    return strings.any { this.equals(it, ignoreCase = true) }
}

/**
 * The inner call has no lambda, so it resolves to the standard isNotEmpty rather than recursing
 * into this overload.
 */
inline fun String.isNotEmpty(action: () -> Unit) {
    if (this.isNotEmpty()) action()
}

fun String?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Exactly one of the two actions runs, so null and "" both take orElseAction.
 */
fun String?.isNotNullOrEmptyOrElse(action: () -> (Unit), orElseAction: () -> (Unit)) {
    if (isNotNullOrEmpty()) {
        action()
    } else {
        orElseAction()
    }
}

fun String.normalise(): String {
    // Lowercasing follows the device locale; e.g. "Gift_Card - UK" becomes "giftcarduk".
    return this.toLowerCase(Locale.getDefault()).replace(" ", "").replace("_", "").replace("-", "")
}

fun String?.notEquals(anotherString: String?, ignoreCase: Boolean = false): Boolean {
    return !this.equals(anotherString, ignoreCase)
}

private const val DIACRITICS_REGEX = "\\p{InCombiningDiacriticalMarks}+"

/**
 * NFD splits an accented letter into its base letter plus combining marks, which the regex then
 * strips: "café" becomes "cafe".
 */
fun String.removeDiacriticalMarks(): String = Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace(DIACRITICS_REGEX.toRegex(), "")

inline fun String?.isNotNullOrEmpty(action: () -> Unit) {
    if (this.isNotNullOrEmpty()) action()
}

fun orWhitespace(logText: String?): String {
    // Only null becomes a single space; an empty string is returned unchanged.
    return logText ?: " "
}

/** The checks above in the static form some callers use: StringExtensions.isNotNullOrEmpty(text). */
object StringExtensions {
    @JvmStatic fun isNotNullOrBlank(text: String?): Boolean = text.isNotNullOrBlank()
    @JvmStatic fun isNotNullOrEmpty(text: String?): Boolean = text.isNotNullOrEmpty()
    @JvmStatic fun capitalize(text: String?): String = text.capitalize()
    /**
     * Without JvmOverloads, the default ignoreCase is invisible to Java, which must pass all three
     * arguments.
     */
    @JvmStatic fun notEquals(text: String?, anotherString: String?, ignoreCase: Boolean = false): Boolean =
        text.notEquals(anotherString, ignoreCase)
}
