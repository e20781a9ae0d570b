/*
 * Returns the host activity's view model store on each call, so view models created through it are
 * scoped to the activity.
 */
package com.dranelix.android.base.ui.fragment.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
