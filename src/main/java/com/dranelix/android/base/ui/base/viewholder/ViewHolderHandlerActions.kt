package com.dranelix.android.base.ui.base.viewholder

/**
 * As BaseViewHolderActions, with the handler of the holder's events.
 */
interface ViewHolderHandlerActions<out T, in V, H> : ViewHolderActions {
    fun createViewHolder(view: V, handler: H): T
}
