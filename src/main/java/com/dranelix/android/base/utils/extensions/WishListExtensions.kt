package com.dranelix.android.base.utils.extensions

import com.dranelix.core.extensions.isNotNullOrBlank
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListItem

/** The name a wish list is shown under: its extended name when it has one, else its name. */
fun WishList.getName(): String = if (extendedName.isNotNullOrBlank()) extendedName else name

/** A placeholder row (shown while a wish list loads) is an empty item: it has no part number. */
fun WishListItem.isPlaceholder(): Boolean = partNumber.isEmpty()
