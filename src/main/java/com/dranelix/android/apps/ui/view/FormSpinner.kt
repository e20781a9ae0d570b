/*
 * Spinner for forms that reports, through one callback, when its dropdown closes and what is
 * selected then. performClick marks the spinner as opened. When the window next regains focus,
 * that is treated as the dropdown closing: the mark is cleared and OnSpinnerClosed is sent.
 */
package com.dranelix.android.apps.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.extensions.orZero
import unnamed.ShareListener

class FormSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var eventCallback: ShareListener? = null
    private var openInitiated = false

    fun clear() {
        setSelection(0)
        eventCallback = null
    }

    fun init(selectedPosition: Int? = null, eventCallback: ShareListener) {
        setSelection(selectedPosition.orZero())
        this.eventCallback = eventCallback
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only regained focus that follows a click counts, so ordinary window focus changes send
        // no event.
        if (hasBeenOpened() && hasFocus) { 
            performClosedEvent()
        }
    }

    override fun performClick(): Boolean {
        openInitiated = true
        return super.performClick()
    }

    private fun hasBeenOpened() = openInitiated

    private fun performClosedEvent() {
        openInitiated = false
        var position = 0
        val selectedItem: Any? = this.getSelectedItem()

        // A negative selectedItemPosition, meaning nothing is selected, is reported as position 0,
        // while selectedItem is still passed as it stands.
        if (selectedItemPosition >= 0) position = selectedItemPosition

        eventCallback?.invoke(OnSpinnerClosed(position, selectedItem))
    }

    fun updatePosition(position: Int) {
        setSelection(position)
    }

}
