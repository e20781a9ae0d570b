/*
 * Fades the wish list total count in when the app bar returns to offset 0 and out when it is fully
 * collapsed, but only while there are items.
 */
package com.dranelix.android.base.ui.fragment.wish_list

import com.google.android.material.appbar.AppBarLayout
import com.dranelix.android.base.databinding.FragmentMultipleWishListBinding
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.orZero

class WishListOnOffsetChangedListener(private val binding: FragmentMultipleWishListBinding, private val getItemCount: () -> Int) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at -1 so that the first callback at offset 0 fades the count in.
     */
    private var verticalOffsetOld = -1

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        if (getItemCount() > 0) {
            if (verticalOffset == 0 && verticalOffset != verticalOffsetOld) {
                ViewUtils.fadeInView(binding.wishListTotalCount)
            } else if (Math.abs(verticalOffset) >= layout?.totalScrollRange.orZero()) {
                ViewUtils.fadeOutView(binding.wishListTotalCount, null)
            }
        }
        verticalOffsetOld = verticalOffset
    }

}
