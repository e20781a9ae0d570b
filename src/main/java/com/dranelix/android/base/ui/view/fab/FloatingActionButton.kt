package com.dranelix.android.base.ui.view.fab

import android.content.Context
import android.util.AttributeSet


/** The screens' floating action button. */
class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : com.google.android.material.floatingactionbutton.FloatingActionButton(context, attrs, defStyleAttr)
