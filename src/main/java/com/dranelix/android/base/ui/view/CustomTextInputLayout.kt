/*
 * Extends the Material text input layout so that whenever a non-null error is set, the error text
 * is centered and its FrameLayout parent is stretched to full width.
 */
package com.dranelix.android.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.android.base.R

class CustomTextInputLayout(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {

    @SuppressLint("RestrictedApi")
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            // Looks up the error view by the library's textinput_error id. If that view is absent,
            // only the normal error handling runs.
            val textView: TextView = findViewById<TextView>(R.id.textinput_error) ?: return
            val parent = textView.parent as FrameLayout
            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // A MATCH_PARENT width gives the centered gravity the whole row to center within.
            parent.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
