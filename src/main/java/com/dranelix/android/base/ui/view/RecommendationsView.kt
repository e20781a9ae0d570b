package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The recommended products of a product page. */
class RecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
