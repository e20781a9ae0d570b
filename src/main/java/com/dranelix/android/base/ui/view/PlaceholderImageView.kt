package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.dranelix.android.base.R

/**
 * Image view that shows a plain placeholder colour while it has no usable image. Subclasses size
 * themselves from [ratio], [invert] and [constraint].
 */
open class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @ColorRes
    internal var placeholderColor: Int = R.color.image_placeholder

    internal var ratio: Float = 1f
    internal var invert: Boolean = false
    internal var constraint: Int = 0

    @ColorInt
    private var backgroundColour: Int? = null

    /**
     * True when the drawable has no size of its own (a colour or an empty drawable), so it can't
     * stand for an image.
     */
    fun isInvalidResource(): Boolean {
        val current = drawable ?: return true
        return current.intrinsicWidth <= 0 || current.intrinsicHeight <= 0
    }

    /** When true, the image is shown on a transparent background: no placeholder colour behind it. */
    private var transparent: Boolean = false

    fun supportTransparency(supportTransparency: Boolean) {
        transparent = supportTransparency
        if (supportTransparency) {
            backgroundColour = null
            background = null
        }
    }

    fun updateBackgroundColor(@ColorInt color: Int) {
        if (!transparent && backgroundColour != color) {
            backgroundColour = color
            setBackgroundColor(color)
        }
    }
}
