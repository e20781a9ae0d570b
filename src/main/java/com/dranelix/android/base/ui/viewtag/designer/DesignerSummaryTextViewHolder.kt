/*
 * A single TextView, built in code at the parent's full width, serves three kinds of row. Each
 * bind method sets both the text and the movement method, so a recycled holder keeps no link
 * handling from the row it showed before. For the summary, the HTML is parsed and each link span
 * in it is replaced with one that passes its URL to onUrlClick.
 */
package com.dranelix.android.base.ui.viewtag.designer

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.url_span.TouchableURLSpan

/** A text row of the designer summary sheet: the badge, the summary (its links go to [onUrlClick]) or the product count. */
class DesignerSummaryTextViewHolder(parent: ViewGroup, private val onUrlClick: (String) -> Unit) :
    RecyclerView.ViewHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {

    private val textView = itemView as TextView

    fun onBindText(text: String) {
        textView.text = text
        // Plain rows drop the link movement method that a summary bound earlier may have set.
        textView.movementMethod = null
    }

    fun onBindSummary(html: String) {
        // The text is copied into a builder so that its spans can be removed and replaced in
        // place.
        val summary = SpannableStringBuilder(TouchableURLSpan.parseSafeHtml(html))
        summary.getSpans(0, summary.length, URLSpan::class.java).forEach { span ->
            val start = summary.getSpanStart(span)
            val end = summary.getSpanEnd(span)
            summary.removeSpan(span)
            // The new span covers the same start and end as the removed one, so the linked text
            // stays the same and its click calls onUrlClick with the span's URL.
            summary.setSpan(object : TouchableURLSpan(span.url) {
                override fun onClick(widget: View) = onUrlClick(url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = summary
        // Without this movement method the text view does not pass taps on to its clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onBindCount(count: Int) {
        val resources = itemView.resources
        textView.text = if (count == 1) resources.getString(R.string.product_list_total_singular)
        else resources.getString(R.string.product_list_total_plural, count)
        textView.movementMethod = null
    }
}
