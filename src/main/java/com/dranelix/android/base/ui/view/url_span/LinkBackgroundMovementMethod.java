/*
 * Keeps one BackgroundColorSpan over the clickable span under the finger. ACTION_DOWN finds the
 * link at the touch offset and marks its whole range, ACTION_UP or ACTION_CANCEL removes the mark,
 * and every event then goes on to LinkMovementMethod, which handles the tap. The mark is held in a
 * field of the shared instance, so only one pressed link is tracked at a time for all callers of
 * getInstance.
 */
package com.dranelix.android.base.ui.view.url_span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling for texts with links: a touched link gets a light background while the finger is
 * on it, and a tap opens it as the plain link handling does.
 */
public class LinkBackgroundMovementMethod extends LinkMovementMethod {

    /**
     * ARGB black with a low alpha, so the link gets a see-through shade and its text stays
     * readable.
     */
    private static final int PRESSED_COLOUR = 0x33000000;

    private static LinkBackgroundMovementMethod instance;

    /**
     * The span now shown, kept so clearPressed can remove exactly that span.
     */
    private BackgroundColorSpan pressed;

    /** One shared instance, as LinkMovementMethod.getInstance() gives. */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkBackgroundMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan link = linkAt(widget, buffer, event);
            if (link != null) {
                // Drops any earlier mark first, so a second DOWN never leaves two shaded links.
                clearPressed(buffer);
                pressed = new BackgroundColorSpan(PRESSED_COLOUR);
                buffer.setSpan(pressed, buffer.getSpanStart(link), buffer.getSpanEnd(link), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clearPressed(buffer);
        }
        // Always passed on, so the tap still opens the link and the result is the parent's.
        return super.onTouchEvent(widget, buffer, event);
    }

    private void clearPressed(Spannable buffer) {
        if (pressed != null) {
            buffer.removeSpan(pressed);
            pressed = null;
        }
    }

    /**
     * Returns null when the text has no layout yet, so an early touch marks nothing.
     */
    private static ClickableSpan linkAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Moves view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // An empty range at one offset; where spans overlap, the first is used.
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
