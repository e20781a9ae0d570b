/*
 * A function object that returns the same Fragment it was constructed with on every call.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
