package com.dranelix.android.base.ui.view.url_span

import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat

/**
 * A link span whose underline can be turned off; callers override onClick to act on a tap.
 */
open class TouchableURLSpan(url: String) : URLSpan(url) {

    private var underlineText = false

    fun setUnderlineText(underline: Boolean) {
        underlineText = underline
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = underlineText
    }

    companion object {
        /**
         * The HTML as styled text; null gives empty text.
         */
        @JvmStatic
        fun parseSafeHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
