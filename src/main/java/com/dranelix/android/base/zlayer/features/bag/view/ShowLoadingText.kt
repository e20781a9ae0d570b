/*
 * Shows the given updating text in the bag total count view, using the shared text animation.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.databinding.FragmentBagBottomSheetBinding
import com.dranelix.android.ui.extension.setTextAnimation

private fun showLoadingText(binding: FragmentBagBottomSheetBinding, updatingText: String) {
    binding.bagTotalCount.setTextAnimation(updatingText)
}
