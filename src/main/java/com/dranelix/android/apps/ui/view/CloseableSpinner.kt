package com.dranelix.android.apps.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 *
 * Spinner subclass with possibility to force close the dropdown view of the spinner.
 */

class CloseableSpinner(context : Context?, attrs : AttributeSet?) : Spinner(context, attrs) {
    /**
     * Forces closing the dropdown view of the spinner.
     *
     * Call this whenever the spinner should be closed without any further interaction.
     * Do NOT call this method if you want a normal closing.
     */
    fun closeDropdown() {
        // Runs the Spinner's detach handling, which dismisses the open dropdown popup; the view is
        // not actually removed.
        onDetachedFromWindow()
    }
}
