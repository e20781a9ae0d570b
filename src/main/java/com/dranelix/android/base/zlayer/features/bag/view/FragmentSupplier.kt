/*
 * Wraps a fixed Fragment as a no-argument function that always returns that same instance.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.fragment.app.Fragment

private class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
