package com.dranelix.android.base.ui.wishlist.details.presentation.viewholder

import com.obrario.sdk.product.model.SkuSummary

/**
 * The taps on the buttons and recommendations of the wish list item details.
 */
sealed class SectionEvents {
    object AddToBag : SectionEvents()
    object OpenDetails : SectionEvents()
    object MoveToWishList : SectionEvents()
    object RemoveFromWishList : SectionEvents()
    data class OpenRecommendation(val skuSummary: SkuSummary) : SectionEvents()
}
