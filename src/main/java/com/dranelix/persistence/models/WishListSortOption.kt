package com.dranelix.persistence.models

/**
 * A way to sort a wish list, and whether it is the chosen one.
 */
data class WishListSortOption(val sortId: WishListSortId, var isSelected: Boolean = false)
