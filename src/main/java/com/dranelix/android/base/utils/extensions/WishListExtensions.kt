package com.dranelix.android.base.utils.extensions

import com.dranelix.core.extensions.isNotNullOrBlank
import com.obrario.sdk.wishlist.model.WishList

/** The name a wish list is shown under: its extended name when it has one, else its name. */
fun WishList.getName(): String = if (extendedName.isNotNullOrBlank()) extendedName else name
