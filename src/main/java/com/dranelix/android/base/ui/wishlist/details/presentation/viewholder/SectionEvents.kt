package com.dranelix.android.base.ui.wishlist.details.presentation.viewholder

/**
 * The taps on the buttons of the wish list item details.
 */
sealed class SectionEvents {
    object AddToBag : SectionEvents()
    object OpenDetails : SectionEvents()
}
