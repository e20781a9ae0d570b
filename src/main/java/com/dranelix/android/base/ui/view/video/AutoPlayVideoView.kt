package com.dranelix.android.base.ui.view.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A video that plays when shown. */
class AutoPlayVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
