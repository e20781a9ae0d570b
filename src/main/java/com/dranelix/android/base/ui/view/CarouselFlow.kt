package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of carousel items. */
class CarouselFlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Removes the items shown, so a recycled row starts empty. */
    fun clear() = removeAllViews()
}
