/*
 * Event carrying a wish list id that is allowed to be null.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class ShowWishList(val wishListId: Long?) : SectionEvents()
