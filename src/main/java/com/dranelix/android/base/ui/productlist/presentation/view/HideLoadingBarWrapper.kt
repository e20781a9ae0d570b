/*
 * Hides the loading-bar wrapper view with an animated transition.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.view.View
import androidx.transition.TransitionManager
import com.dranelix.android.base.databinding.FragmentProductListBinding

internal fun hideLoadingBarWrapper(binding: FragmentProductListBinding) {
    // Started before setting GONE, so the transition records and animates that change.
    TransitionManager.beginDelayedTransition(binding.productListLoadingBarWrapper)
    binding.productListLoadingBarWrapper.visibility = View.GONE
}
