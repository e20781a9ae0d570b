/*
 * Returns the fragment it was built with on every call, which makes it a supplier with a fixed
 * result.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

private class ViewModelFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
