package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * A product's image: the placeholder colour shows until the image is drawn.
 */
class ProductImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaceholderImageView(context, attrs, defStyleAttr)
