/*
 * Function object that always returns the fragment it was built with.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
