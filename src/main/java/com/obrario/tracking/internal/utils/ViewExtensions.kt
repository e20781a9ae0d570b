/*
 * Helpers for the tracking UI's views and text; only the viewBinding delegate keeps state, its
 * last view and binding held in its closure.
 */
package com.obrario.tracking.internal.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

fun View.setHeightWidthPx(height: Int, width: Int) {
    // Does nothing when the view has no layout params yet; assigning params back makes the view
    // request a new layout.
    val params = layoutParams ?: return
    params.height = height
    params.width = width
    layoutParams = params
}

/** The text with each of its links replaced by one that runs [onLinkClick]. */
fun Spanned.builder(onLinkClick: () -> Unit): SpannableStringBuilder {
    // Works on a copy, so the receiver keeps its URLSpans; getSpans returns an array first, so
    // removing spans in the loop skips none.
    val text = SpannableStringBuilder(this)
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        // The clickable span covers the same start and end, and every link runs the same
        // onLinkClick, whatever its URL.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/** The binding of the fragment's current view, bound again when the view is recreated. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var boundView: View? = null
    var binding: T? = null
    // The cached binding is reused only while requireView() returns the same view instance; after
    // the view is recreated, bind runs again and both cached values are replaced. requireView
    // throws when the fragment has no view.
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        binding?.takeIf { boundView === view } ?: bind(view).also {
            boundView = view
            binding = it
        }
    }
}
