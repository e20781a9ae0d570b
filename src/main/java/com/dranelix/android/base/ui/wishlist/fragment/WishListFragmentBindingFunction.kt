/*
 * Wraps FragmentWishListBinding.bind as a function object that turns the fragment's view into its
 * binding.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import android.view.View
import com.dranelix.android.base.databinding.FragmentWishListBinding

class WishListFragmentBindingFunction : Function1<View, FragmentWishListBinding> {
    override fun invoke(view: View): FragmentWishListBinding = FragmentWishListBinding.bind(view)
}
