package com.dranelix.android.base.zlayer.features.bag.injection

import android.content.Context
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapter
import dagger.Module
import dagger.Provides

@Module
class BagModule(private val fragment: BagFragment) {

    @PerFragment
    @Provides
    fun provideListAdapter(): BagListAdapter {
        return BagListAdapter(fragment)
    }

    /** The host activity, which takes the bag's navigation. */
    @PerFragment
    @Provides
    fun provideActionBarActivityCallbacks(): ActionBarActivityCallbacks =
        fragment.requireActivity() as ActionBarActivityCallbacks

    @PerFragment
    @Provides
    fun provideContext(): Context {
        // requireContext() throws IllegalStateException while the fragment is detached, so this
        // module must only be built after the fragment is attached.
        return fragment.requireContext()
    }

}
