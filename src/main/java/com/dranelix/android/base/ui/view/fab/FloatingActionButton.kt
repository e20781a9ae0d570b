package com.dranelix.android.base.ui.view.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout


/** The screens' floating action button: a frame holding its icon (fab_icon), which the screens set. */
class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
