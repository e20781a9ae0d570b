/*
 * A clickable FrameLayout that inflates its own layout and shows a label taken from android:text
 * in XML, which setLabel can replace later.
 */
package com.obrario.tracking.internal.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obrario.tracking.R
import com.obrario.tracking.databinding.ViewTrackingConsentsButtonBinding

/** A button of the consent screens showing the label given as `android:text`. */
class TrackingConsentsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view (attachToRoot true) by the property initialiser, which runs before
     * the init block below, so binding already exists when init reads it.
     */
    private val binding = ViewTrackingConsentsButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TrackingConsentsButton)
        binding.buttonLabel.text = attributes.getText(R.styleable.TrackingConsentsButton_android_text)
        // The TypedArray is recycled straight after its one read and must not be used after this.
        attributes.recycle()
        // Set in code so the view takes clicks and focus without needing those XML attributes.
        isClickable = true
        isFocusable = true
    }

    fun setLabel(label: CharSequence) {
        binding.buttonLabel.text = label
    }
}
