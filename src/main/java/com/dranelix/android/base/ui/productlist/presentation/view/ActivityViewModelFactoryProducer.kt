/*
 * Supplies the host activity's default ViewModel factory, read at call time, so the fragment must
 * be attached by then.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
