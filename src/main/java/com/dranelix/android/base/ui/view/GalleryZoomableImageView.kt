package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import uk.co.senab.photoview.PhotoView

/** An image of the full-screen gallery, which can be pinched and double-tapped to zoom. */
class GalleryZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    /** Shows the grey placeholder behind the image while it loads, or no background. */
    fun showPlaceholder(show: Boolean) {
        setBackgroundColor(if (show) ContextCompat.getColor(context, R.color.placeholder_grey) else Color.TRANSPARENT)
    }
}
