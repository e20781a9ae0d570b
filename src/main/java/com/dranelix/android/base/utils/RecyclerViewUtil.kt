package com.dranelix.android.base.utils

/**
 * Item lookups for the adapters' positions.
 */
object RecyclerViewUtil {

    /** The item at the position; null when there is no list or the position is outside it. */
    @JvmStatic
    fun getItem(items: List<*>?, position: Int): Any? = items?.getOrNull(position)
}
