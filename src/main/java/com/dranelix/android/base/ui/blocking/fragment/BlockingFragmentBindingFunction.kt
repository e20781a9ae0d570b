/*
 * Binds an already inflated fragment view to its generated blocking binding, as a reusable
 * function object.
 */
package com.dranelix.android.base.ui.blocking.fragment

import android.view.View
import com.dranelix.android.blocking.databinding.FragmentBlockingBinding

internal class BlockingFragmentBindingFunction : (View) -> FragmentBlockingBinding {
    override fun invoke(view: View): FragmentBlockingBinding = FragmentBlockingBinding.bind(view)
}
