/*
 * Reports when a spinner's selection popup has closed. performClick marks the spinner as opened.
 * The next time the window regains focus, onWindowFocusChanged clears that mark and notifies the
 * registered listener. Focus changes that do not follow a click never reach the listener.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.dranelix.android.base.R

open class FocusSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.spinnerStyle) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var loseFocusListener: OnLoseFocusListener? = null
    /**
     * Set only by performClick and cleared only by performClosedEvent, so it is true exactly
     * between a click and the next focus regain.
     */
    private var openInitiated: Boolean = false

    interface OnLoseFocusListener {
        fun onSpinnerClosed(spinner: Spinner)
    }

    private fun hasBeenOpened(): Boolean {
        return openInitiated
    }

    private fun performClosedEvent() {
        // Cleared before notifying, so each click yields at most one callback even if focus
        // toggles again.
        openInitiated = false
        loseFocusListener?.onSpinnerClosed(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if(hasBeenOpened() && hasWindowFocus) {
            performClosedEvent()
        }
    }

    override fun performClick(): Boolean {
        // register that the Spinner was opened so we have a status
        // of the Spinner when it is closed
        openInitiated = true
        return super.performClick()
    }

    fun setLoseFocusListener(onLoseFocusListener: OnLoseFocusListener){
        loseFocusListener = onLoseFocusListener
    }
}
