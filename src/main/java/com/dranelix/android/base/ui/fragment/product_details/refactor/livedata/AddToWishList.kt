/*
 * Product details event carrying the part number to add to a wish list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

data class AddToWishList(
        val partNumber: String
) : ProductDetailsEvent()
