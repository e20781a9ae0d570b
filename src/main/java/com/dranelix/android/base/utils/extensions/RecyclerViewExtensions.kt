package com.dranelix.android.base.utils.extensions

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {

    /**
     * Adds the decoration unless the list already holds one of the same class, so binding a list
     * again does not stack spacing.
     */
    @JvmStatic
    fun addUniqueItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) {
        val exists = (0 until recyclerView.itemDecorationCount).any {
            recyclerView.getItemDecorationAt(it).javaClass == decoration.javaClass
        }
        if (!exists) recyclerView.addItemDecoration(decoration)
    }
}

fun RecyclerView.addUniqueItemDecoration(decoration: RecyclerView.ItemDecoration) =
    RecyclerViewExtensions.addUniqueItemDecoration(this, decoration)

/**
 * True while the list can still scroll further down.
 */
fun RecyclerView.canScrollMore(): Boolean = canScrollVertically(1)
