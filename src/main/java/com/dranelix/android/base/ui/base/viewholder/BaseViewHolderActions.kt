package com.dranelix.android.base.ui.base.viewholder

/**
 * A list item that creates its view holder T in the parent V.
 */
interface BaseViewHolderActions<out T, in V> : ViewHolderActions {
    fun createViewHolder(parent: V): T
}
