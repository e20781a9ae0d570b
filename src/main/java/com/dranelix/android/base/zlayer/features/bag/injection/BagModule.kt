/*
 * Dagger module that supplies the bag list adapter and a Context, both taken from the fragment
 * passed to its constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.injection

import android.content.Context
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

    @PerFragment
    @Provides
    fun provideContext(): Context {
        // requireContext throws if the fragment is not attached, so this provider must run after
        // attachment.
        return fragment.requireContext()
    }

}
