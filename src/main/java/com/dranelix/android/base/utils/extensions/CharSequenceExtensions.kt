package com.dranelix.android.base.utils.extensions

/**
 * Extension method to trim leading and trailing whitespace from a given CharSequence
 */
fun CharSequence.trimTrailingWhitespace(): CharSequence {
    if (this.isEmpty()) return ""
    var startIndex = 0
    while (startIndex < this.length && Character.isWhitespace(this[startIndex])) {
        startIndex++
    }
    var endIndex = this.length

    // Stopping at startIndex makes an all-whitespace input give an empty subsequence.
    while (endIndex > startIndex && Character.isWhitespace(this[endIndex - 1])) {
        endIndex--
    }
    return this.subSequence(startIndex, endIndex)
}
