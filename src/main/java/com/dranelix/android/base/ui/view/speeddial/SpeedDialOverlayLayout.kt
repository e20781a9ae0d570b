package com.dranelix.android.base.ui.view.speeddial

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The overlay behind the open speed dial. */
class SpeedDialOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
