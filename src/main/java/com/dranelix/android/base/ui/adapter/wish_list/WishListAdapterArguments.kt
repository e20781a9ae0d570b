/*
 * Bundles the guest flag, user segments and current transaction for binding one wish-list row.
 */
package com.dranelix.android.base.ui.adapter.wish_list

data class WishListAdapterArguments(
    val isGuest: Boolean,
    val userSegments: List<String>,
    val transaction: Pair<Int, WishListPagingAdapter.Companion.ItemTransaction>
)
