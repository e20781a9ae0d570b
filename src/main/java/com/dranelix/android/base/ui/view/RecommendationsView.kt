/*
 * Builds a vertical layout in code, with a title TextView stacked over a RecyclerView, both full
 * width and wrapping their content; callers fill both through these public properties.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The recommended products of a product page: a title over a list of products. */
class RecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val title: TextView = TextView(context)

    /**
     * No layout manager or adapter is set here; callers supply both.
     */
    val recyclerView: RecyclerView = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
