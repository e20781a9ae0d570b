/*
 * Builds a view holder T from a view V plus an optional handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

interface ViewHolderHandlerActions<out T, in V, H> : ViewHolderActions {
    fun createViewHolder(view: V, handler: H?): T
}
