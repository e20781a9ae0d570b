/*
 * Sealed results for the wish list item details screen. The content load has Loading, Success with
 * its rows, and Error. Add to bag, move to wish list and remove from wish list each have their own
 * loading, success and error object. Favourite designer updates have three cases, and each carries
 * a DesignerPreferenceState.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState

/**
 * The states of the wish list item details screen and of the actions on it.
 */
sealed class DetailsResult {
    object Loading : DetailsResult()
    /**
     * Success is a data class, so two results with equal rows compare equal.
     */
    data class Success(val items: List<ListItem>) : DetailsResult()
    object Error : DetailsResult()

    object AddToBagLoading : DetailsResult()
    object AddToBagSuccess : DetailsResult()
    object AddToBagError : DetailsResult()

    object MoveToWishListLoading : DetailsResult()
    object MoveToWishListSuccess : DetailsResult()
    object MoveToWishListError : DetailsResult()

    object RemoveFromWishListLoading : DetailsResult()
    object RemoveFromWishListSuccess : DetailsResult()
    object RemoveFromWishListError : DetailsResult()

    /**
     * Each favourite case carries the preference state it concerns, whether updating, updated or
     * failed.
     */
    data class FavouriteUpdating(val state: DesignerPreferenceState) : DetailsResult()
    data class FavouriteUpdated(val state: DesignerPreferenceState) : DetailsResult()
    data class FavouriteError(val state: DesignerPreferenceState) : DetailsResult()
}
