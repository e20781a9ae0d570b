/*
 * Changes link touch handling so taps on empty space after the text do not open a link, while
 * other touches keep the default behaviour.
 */
package com.dranelix.android.base.ui.view.url_span

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point from view coordinates to layout coordinates by removing the
            // padding and adding the scroll offset.
            val newX = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val newY = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            // A tap right of the last character clamps to the text length, so for text of length 7
            // the offset is 7.
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(newY), newX.toFloat())
            // Touches past the end of the text are consumed instead of reaching the link spans
            if (offset < widget.text.length) {
                return super.onTouchEvent(widget, buffer, event)
            }
        } else {
            // Moves, cancels and other actions go straight to the default handling.
            return super.onTouchEvent(widget, buffer, event)
        }
        return true
    }
}
