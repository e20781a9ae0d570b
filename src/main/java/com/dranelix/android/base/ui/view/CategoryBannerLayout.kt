package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds a category banner and its title. */
class CategoryBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
