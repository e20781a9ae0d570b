/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and outlive the fragment.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
