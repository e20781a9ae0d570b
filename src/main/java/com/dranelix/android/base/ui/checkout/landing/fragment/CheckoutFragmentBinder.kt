/*
 * Stateless function object that turns the fragment's root view into its generated view binding
 * through the binding's bind method.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import android.view.View
import com.dranelix.android.base.databinding.FragmentCheckoutBinding

internal object CheckoutFragmentBinder : (View) -> FragmentCheckoutBinding {
    override fun invoke(fragmentView: View): FragmentCheckoutBinding = FragmentCheckoutBinding.bind(fragmentView)
}
