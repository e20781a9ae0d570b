package com.dranelix.android.base.ui.widget.model

import android.graphics.Bitmap

/**
 * One product picture of the widget: the image, already scaled, and the product it opens.
 */
data class WidgetImage(
    val productId: String,
    val bitmap: Bitmap
)
