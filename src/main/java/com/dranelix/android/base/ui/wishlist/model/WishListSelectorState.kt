package com.dranelix.android.base.ui.wishlist.model

import com.dranelix.core.resources.StringResource
import com.dranelix.persistence.models.WishListSummary

/** What the wish list selector shows: loading, the user's lists, or an error text. */
sealed class WishListSelectorState {

    object Loading : WishListSelectorState()
    data class Lists(val lists: List<WishListSummary>) : WishListSelectorState()
    data class Error(val stringResource: StringResource?) : WishListSelectorState()
}
