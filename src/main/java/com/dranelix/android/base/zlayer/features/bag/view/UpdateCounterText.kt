/*
 * Puts the fragment's counter text for the given count into the bag total count view, animated.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.databinding.FragmentBagBottomSheetBinding
import com.dranelix.android.ui.extension.setTextAnimation

private fun updateCounterText(binding: FragmentBagBottomSheetBinding, fragment: BagBottomSheetFragment, count: Int) {
    binding.bagTotalCount.setTextAnimation(fragment.getCounterText(count))
}
