/*
 * Adapts the generated binding's bind call into a plain function from a View to its bag bottom
 * sheet binding.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.view.View

import com.dranelix.android.base.databinding.FragmentBagBottomSheetBinding

internal object BagBottomSheetBinder : (View) -> FragmentBagBottomSheetBinding {

    override fun invoke(view: View): FragmentBagBottomSheetBinding = FragmentBagBottomSheetBinding.bind(view)
}
