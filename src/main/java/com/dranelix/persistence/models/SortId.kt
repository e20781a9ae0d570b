package com.dranelix.persistence.models

/** The wish list sort ids, under the name the screens use. */
typealias SortId = WishListSortId
