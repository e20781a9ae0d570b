/*
 * Placeholder image view that paints placeholderColor behind itself from construction, and
 * repaints it after each measure while it has no drawable or isInvalidResource holds.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat

class CategoryBannerView : PlaceholderImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors route here, so every instance starts with the placeholder
     * background.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(ContextCompat.getColor(context, placeholderColor))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (drawable == null || isInvalidResource()) {
            updateBackgroundColor(ContextCompat.getColor(context, placeholderColor))
        }
    }
}
