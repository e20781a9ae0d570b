package com.dranelix.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Stores the value while the Fragment's View is alive and nulls it out when the View is destroyed
 * (when [onDestroyView][Fragment.onDestroyView] is called) because the Fragment outlives the View.
 *
 * If the value is never needed outside of the view lifecycle (i.e. it should disappear when the View
 * is destroyed), then the value can be stored in an instance field. This is a convenience class for
 * when the value should not live longer than the View but there are auxiliary values associated with
 * the value which are not needed after the View is destroyed.
 */
internal class FragmentAutoClearedValue<T : Any> constructor(
    private val fragment: Fragment,
    provider: () -> T
) : AutoClearedValue<Fragment, T>(provider) {
    override val lifecycle: Lifecycle
        get() = fragment.lifecycle

    /**
     * This emits a new owner for each created view. Each one gets a destroy observer, so the value
     * is cleared after every onDestroyView and rebuilt on the next read.
     */
    override val lifecycleOwnerLiveData: LiveData<LifecycleOwner>?
        get() = fragment.viewLifecycleOwnerLiveData

    init {
        // Must run after fragment is assigned, which happens only after the base constructor.
        initObserver()
    }
}
