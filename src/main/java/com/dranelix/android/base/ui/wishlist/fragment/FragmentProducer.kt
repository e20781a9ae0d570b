/*
 * Returns the same fragment instance on every call, so a fixed fragment can be passed where a
 * producer lambda is expected.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
