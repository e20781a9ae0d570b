package com.dranelix.android.base.ui.wishlist.viewholder

/**
 * What a row of the wish list reports back to the screen.
 */
sealed class SectionEvents {
    data class AddItemToBag(val partNumber: String) : SectionEvents()
    data class RemoveItem(val id: String) : SectionEvents()
    data class OnClick(val position: Int) : SectionEvents()
    data class OnLongClick(val position: Int) : SectionEvents()
}
