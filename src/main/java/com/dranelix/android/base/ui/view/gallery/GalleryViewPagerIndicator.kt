package com.dranelix.android.base.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Page indicator of the gallery. */
class GalleryViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
