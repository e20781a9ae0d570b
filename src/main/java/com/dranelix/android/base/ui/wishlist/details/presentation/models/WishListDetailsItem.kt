package com.dranelix.android.base.ui.wishlist.details.presentation.models

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.wishlist.details.presentation.adapter.SectionViewType

/**
 * A row of the wish list item details list; H is the listener its view holder reports to.
 */
interface WishListDetailsItem<H> : ListItem {
    val sectionViewType: SectionViewType
}
