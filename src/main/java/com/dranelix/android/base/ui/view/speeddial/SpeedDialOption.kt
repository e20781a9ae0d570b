package com.dranelix.android.base.ui.view.speeddial

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One option of the speed dial. */
class SpeedDialOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
