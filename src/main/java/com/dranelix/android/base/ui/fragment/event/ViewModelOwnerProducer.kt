/*
 * Always returns the fragment it was built with, for use as the view model owner.
 */
package com.dranelix.android.base.ui.fragment.event

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
