/*
 * One-method callback that view holders invoke with events of type E.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

interface ViewHolderListener<in E> {
    fun handle(event: E)
}
