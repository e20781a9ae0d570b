/*
 * Dagger module that feeds an EventsFragment's per-fragment graph with the fragment's Context and
 * a transaction factory, each provided once per scope.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection

import android.content.Context

import com.dranelix.android.base.ui.fragment.event.EventsFragment
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Module
import dagger.Provides

import java.lang.ref.SoftReference

@Module
class EventsModule(private val fragment: EventsFragment) {

    @PerFragment
    @Provides
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context = fragment.requireContext()

    @PerFragment
    @Provides
    @JvmName("provideAbstractBaseFragmentTransactionFactory\$feature_base_napRelease")
    internal fun provideAbstractBaseFragmentTransactionFactory(): AbstractBaseFragmentTransactionFactory {
        // Holds the fragment softly, so the garbage collector may reclaim it.
        return AbstractBaseFragmentTransactionFactory(SoftReference(fragment))
    }
}
