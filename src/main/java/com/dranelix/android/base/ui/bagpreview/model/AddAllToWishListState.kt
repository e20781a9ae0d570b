package com.dranelix.android.base.ui.bagpreview.model

import com.dranelix.core.resources.StringResource

/** Where moving the bag preview's unavailable items to the wish list stands. */
sealed class AddAllToWishListState

object AddAllToWishListLoading : AddAllToWishListState()

object AddAllToWishListSuccess : AddAllToWishListState()

/** The move failed; [message] says why, when the error carried one. */
data class AddAllToWishListError(val message: StringResource?) : AddAllToWishListState()
