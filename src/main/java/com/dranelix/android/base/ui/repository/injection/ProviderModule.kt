/*
 * Dagger module supplying a new GdprProvider on each injection, since the provider has no scope.
 */
package com.dranelix.android.base.ui.repository.injection

import com.dranelix.android.base.ui.repository.GdprProvider
import dagger.Module
import dagger.Provides

@Module
class ProviderModule {
    @Provides
    fun provideGdprRepositoryProvider(): GdprProvider = GdprProvider()
}
