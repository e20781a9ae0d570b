package com.dranelix.android.base.ui.wishlist.adapter

import com.dranelix.persistence.models.WishListSummary

/** A row of the wish list selector for one of the user's lists. */
data class WishListSelectorList(val wishList: WishListSummary)

/** The line between the alerts/closet rows and the user's lists. */
object WishListSelectorDivider

/** The row opening the closet (shown when the closet feature is on). */
object WishListSelectorCloset

/** The row opening the wish list alerts (shown when the alerts feature is on). */
object WishListSelectorAlerts
