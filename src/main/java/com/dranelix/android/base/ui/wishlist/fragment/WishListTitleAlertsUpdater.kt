/*
 * Toggles the unread marker on the alerts view, showing it only when the view model's unseen alert
 * count is above zero.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import com.dranelix.android.base.databinding.FragmentWishListBinding

internal class WishListTitleAlertsUpdater(
    private val binding: FragmentWishListBinding,
    private val fragment: WishListFragment,
) : () -> Unit {

    override fun invoke() {
        binding.wishListAlerts.showUnread(fragment.viewModel.wishListAlerts.unseenCount > 0)
    }
}
