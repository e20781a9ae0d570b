/*
 * Returns the same fragment instance on every call.
 */
package com.dranelix.android.base.ui.blocking.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
