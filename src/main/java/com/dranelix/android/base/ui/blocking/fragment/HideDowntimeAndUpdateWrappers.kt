/*
 * Hides the downtime and update wrappers as a reusable no-argument callback; GONE also frees their
 * layout space.
 */
package com.dranelix.android.base.ui.blocking.fragment

import android.view.View
import com.dranelix.android.blocking.databinding.FragmentBlockingBinding

internal class HideDowntimeAndUpdateWrappers(private val binding: FragmentBlockingBinding) : () -> Unit {
    override fun invoke() {
        binding.downtimeWrapper.root.visibility = View.GONE
        binding.updateWrapper.root.visibility = View.GONE
    }
}
