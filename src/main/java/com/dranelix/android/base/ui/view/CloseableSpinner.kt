/*
 * Spinner that adds closeDropdown, which calls onDetachedFromWindow directly on the view while it
 * stays attached.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CloseableSpinner(
        context: Context,
        attrs: AttributeSet?
) : AppCompatSpinner(context, attrs) {

    fun closeDropdown() {
        onDetachedFromWindow()
    }
}
