package com.dranelix.android.base.ui.base.viewholder

/**
 * Receives the events a view holder raises (clicks, selections) for its screen to handle.
 */
interface ViewHolderListener<in E> {
    fun handle(event: E)
}
