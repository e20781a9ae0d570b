/*
 * Serves as the base for every form row. It inflates the row's layout without attaching it to the
 * parent and gives subclasses typed binding, view lookup and HTML link handling. The adapter calls
 * bindItem with any list item. setHtmlWithLinks turns each link into an OpenUrl event for the
 * handler.
 */
package com.dranelix.android.base.ui.registerandlogin.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.registerandlogin.model.OpenUrl
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionEvents
import com.dranelix.android.base.utils.StringUtils

/** A row of the sign-in and register form; it reports what the user does to the handler. */
abstract class RegisterAndLoginViewHolder<T : RegisterAndLoginListItem>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    protected val handler: ViewHolderListener<RegisterAndLoginSectionEvents>?,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

    abstract fun bind(item: T)

    /**
     * The cast to T is unchecked because of erasure, so a mismatched item only fails with
     * ClassCastException when the subclass's bind receives it.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindItem(item: RegisterAndLoginListItem) = bind(item as T)

    /**
     * Throws NullPointerException if the id is not in the inflated layout.
     */
    protected fun <V : View> view(id: Int): V = itemView.findViewById<V>(id)!!

    /** Shows the HTML with its links reported as [OpenUrl] instead of opened by the system. */
    protected fun TextView.setHtmlWithLinks(html: String?) {
        val spanned = SpannableStringBuilder(StringUtils.fromHtml(html))
        // Each URLSpan is replaced by a ClickableSpan over the same start and end.
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // The URLSpan is removed so that only the replacement responds to a tap on that range.
            spanned.removeSpan(span)
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@RegisterAndLoginViewHolder.handler?.handle(OpenUrl(span.url))
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spanned
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
