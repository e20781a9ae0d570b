@file:JvmName("WishListSummaryExtensions")

package com.dranelix.persistence.models

/** The type of a wish list from its primary flag and its type name (see [WishListSummaryKt]). */
@JvmName("wishListTypeOf")
fun getWishListType(isPrimary: Boolean, requestWishListType: String?): WishListType =
    WishListSummaryKt.getWishListType(isPrimary, requestWishListType)

fun Boolean.getWishListType(requestWishListType: String?): WishListType =
    WishListSummaryKt.getWishListType(this, requestWishListType)

fun WishListType?.isRemoveDisabled(): Boolean = WishListSummaryKt.isRemoveDisabled(this)
