/*
 * Reports a close of the dropdown that a click opened. performClick marks the open, and the next
 * gain of window focus sends OnSpinnerClosed, with the current selection, to the callback that
 * init set. clear selects the first item and drops the callback.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner of the forms: it reports OnSpinnerClosed once its dropdown, opened by a click, closes.
 */
class FormSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    /**
     * Set by init and dropped by clear; while it is null, closes go unreported.
     */
    private var eventCallback: ((FormEvent) -> Unit)? = null

    /**
     * Only a focus gain after a click counts as a close; it is reset when reporting, so each open
     * reports once.
     */
    private var openInitiated = false

    fun clear() {
        setSelection(0)
        eventCallback = null
    }

    /**
     * A null selectedPosition selects the first item.
     */
    fun init(selectedPosition: Int? = null, eventCallback: (FormEvent) -> Unit) {
        setSelection(selectedPosition ?: 0)
        this.eventCallback = eventCallback
    }

    fun updatePosition(position: Int) {
        setSelection(position)
    }

    override fun performClick(): Boolean {
        openInitiated = true
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (openInitiated && hasFocus) {
            openInitiated = false
            // Nothing selected (a negative position) is reported as the first item.
            val position = if (selectedItemPosition >= 0) selectedItemPosition else 0
            eventCallback?.invoke(OnSpinnerClosed(position, selectedItem))
        }
    }
}
