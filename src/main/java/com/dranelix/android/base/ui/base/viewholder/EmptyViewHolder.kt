package com.dranelix.android.base.ui.base.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates the holder of an item the list can't show: an empty view of no size.
 */
class EmptyViewHolder(private val parent: ViewGroup) {

    fun createViewHolder(): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(0, 0) }) {}
}
