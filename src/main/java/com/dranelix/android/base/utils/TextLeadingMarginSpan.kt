/*
 * A leading margin span that reserves a fixed width on every line it covers and draws a given
 * string in that margin, but only on the line where the span begins.
 */
package com.dranelix.android.base.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class TextLeadingMarginSpan(
        private val marginWidth: Int,
        private val indentation: Int,
        private val string: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        // The same width is returned for first and later lines, so wrapped lines stay aligned with
        // the first.
        return marginWidth
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int,
                                   top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int,
                                   first: Boolean, layout: Layout) {
        // The text must be a Spanned, or this cast throws.
        val textWithSpanned = (text as Spanned)
        // Drawing only on the line that starts at the span start keeps the string from repeating
        // on wrapped lines.
        if (textWithSpanned.getSpanStart(this) == start) {
            // The x position ignores the x argument: with marginWidth 20 and indentation 2, the
            // string is drawn at 40.
            c.drawText(string, (marginWidth * indentation).toFloat(), baseline.toFloat(), p)
        }

    }

}
