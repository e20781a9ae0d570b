package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * A spinner that tells its listener when its drop-down closes (see [FocusSpinner]), so a screen
 * can finish an action that waited for a choice.
 */
class CustomSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FocusSpinner(context, attrs) {

    interface OnSpinnerEventsListener {
        fun onSpinnerClosed()
    }

    private var spinnerEventsListener: OnSpinnerEventsListener? = null

    init {
        setLoseFocusListener(object : OnLoseFocusListener {
            override fun onSpinnerClosed(spinner: Spinner) {
                spinnerEventsListener?.onSpinnerClosed()
            }
        })
    }

    fun setSpinnerEventsListener(listener: OnSpinnerEventsListener) {
        spinnerEventsListener = listener
    }

    /** Drops the close and item-selected listeners, so the spinner holds no reference to its screen. */
    fun clearListeners() {
        spinnerEventsListener = null
        onItemSelectedListener = null
    }
}
