/*
 * Contract for a component that fills its views from an item T.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

interface ViewHolderViewComponent<in T> {
    fun bind(item: T)
}
