package com.dranelix.android.base.ui.designer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of filter buttons above a searchable list; the layouts that bind it place its buttons. */
class DesignerFilterButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
