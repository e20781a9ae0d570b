/*
 * Factory contract that builds a view holder of type T from a parent V.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

interface BaseViewHolderActions<out T, in V> : ViewHolderActions {
    fun createViewHolder(parent: V): T
}
