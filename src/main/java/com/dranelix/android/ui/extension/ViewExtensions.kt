package com.dranelix.android.ui.extension

import android.view.View
import android.widget.TextView

private const val FADE_DURATION = 300L

fun View.setHeightWidthPx(heightPx: Int, widthPx: Int) {
    val params = layoutParams ?: return
    params.height = heightPx
    params.width = widthPx
    layoutParams = params
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

val View.isRTL: Boolean
    get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

@JvmName("isRightToLeft")
fun View.isRTL(): Boolean = isRTL

/**
 * Shows the view, then fades it in from transparent.
 */
fun View.fadeInAnimation(duration: Long = FADE_DURATION) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Fades the view out and then sets [visibility] (INVISIBLE unless told otherwise).
 */
fun View.fadeOutAnimation(duration: Long = FADE_DURATION, visibility: Int = View.INVISIBLE) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        this.visibility = visibility
        alpha = 1f
    }
}

/**
 * Fades the old text out, puts [text] in and fades it back in; [postOp] runs once the new text is set.
 */
fun TextView.setTextAnimation(text: CharSequence, duration: Long = FADE_DURATION, postOp: (() -> Unit)? = null) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration / 2).withEndAction {
        this.text = text
        postOp?.invoke()
        animate().alpha(1f).setDuration(duration / 2)
    }
}
