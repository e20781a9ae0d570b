package com.dranelix.android.base.ui.view

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import java.lang.ref.SoftReference
import com.dranelix.android.base.core.AbstractBaseFragmentTransactionFactory as CoreAbstractBaseFragmentTransactionFactory

/**
 * The transaction factories for the fragment Hilt injects: each holds that fragment, through a
 * SoftReference, as the one it replaces.
 */
@Module
@InstallIn(FragmentComponent::class)
object FragmentTransactionFactoryModule {

    @Provides
    fun provideAbstractBaseFragmentTransactionFactory(fragment: Fragment): AbstractBaseFragmentTransactionFactory =
        AbstractBaseFragmentTransactionFactory(SoftReference(fragment))

    @Provides
    fun provideCoreAbstractBaseFragmentTransactionFactory(fragment: Fragment): CoreAbstractBaseFragmentTransactionFactory =
        CoreAbstractBaseFragmentTransactionFactory(SoftReference(fragment))
}
