/*
 * Parses an HTML string into a Spanned in HtmlCompat's legacy mode.
 */
package com.obrario.tracking.internal.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringUtils {
    fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
