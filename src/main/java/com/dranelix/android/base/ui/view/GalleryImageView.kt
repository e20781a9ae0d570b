package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R

/** An image of the gallery. */
class GalleryImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the grey placeholder behind the image while it loads, or no background. */
    fun showPlaceholder(show: Boolean) {
        setBackgroundColor(if (show) ContextCompat.getColor(context, R.color.placeholder_grey) else Color.TRANSPARENT)
    }
}
