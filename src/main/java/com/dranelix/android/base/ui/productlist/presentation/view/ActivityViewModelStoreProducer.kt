/*
 * Supplies the host activity's ViewModelStore at call time; requireActivity throws if the fragment
 * is not attached.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
