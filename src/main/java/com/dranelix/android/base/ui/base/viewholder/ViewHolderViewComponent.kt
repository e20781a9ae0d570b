package com.dranelix.android.base.ui.base.viewholder

/**
 * A view holder that binds one item of its type.
 */
interface ViewHolderViewComponent<in T> {
    fun bind(item: T)
}
