/*
 * Supplies the same fragment it was built with, on every call.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
