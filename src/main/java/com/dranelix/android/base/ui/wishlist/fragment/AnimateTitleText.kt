/*
 * Animates a new title into the wish list count view, passing WishListTitleAlertsUpdater as postOp
 * so the unread alerts marker is refreshed from the view model's unseen count.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import android.text.Spanned
import com.dranelix.android.base.databinding.FragmentWishListBinding
import com.dranelix.android.ui.extension.setTextAnimation

internal fun WishListFragment.animateTitleText(
    binding: FragmentWishListBinding,
    title: Spanned,
) {

    binding.wishListTotalCount.setTextAnimation(
            title,
            postOp = WishListTitleAlertsUpdater(binding, fragment = this)
    )
}
