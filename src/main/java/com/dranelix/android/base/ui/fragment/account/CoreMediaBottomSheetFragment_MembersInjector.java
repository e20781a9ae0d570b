/*
 * Supplies the bottom sheet fragment with its view model factory. The provider is kept at
 * construction and queried once per injectMembers call. The result is written into the fragment's
 * field.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.android.base.ui.viewmodel.coremedia.CoreMediaViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CoreMediaBottomSheetFragment_MembersInjector implements MembersInjector<CoreMediaBottomSheetFragment> {
    private final Provider<CoreMediaViewModelFactory> coreMediaViewModelFactoryProvider;

    public CoreMediaBottomSheetFragment_MembersInjector(Provider<CoreMediaViewModelFactory> coreMediaViewModelFactoryProvider) {
        this.coreMediaViewModelFactoryProvider = coreMediaViewModelFactoryProvider;
    }

    public static MembersInjector<CoreMediaBottomSheetFragment> create(
            Provider<CoreMediaViewModelFactory> coreMediaViewModelFactoryProvider) {
        return new CoreMediaBottomSheetFragment_MembersInjector(coreMediaViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CoreMediaBottomSheetFragment instance) {
        // Injecting the same fragment twice overwrites the field with whatever the provider
        // returns the second time.
        injectCoreMediaViewModelFactory(instance, coreMediaViewModelFactoryProvider.get());
    }

    /**
     * Usable on its own to set the field directly, for example with a factory built by hand.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment.coreMediaViewModelFactory")
    public static void injectCoreMediaViewModelFactory(CoreMediaBottomSheetFragment instance, CoreMediaViewModelFactory coreMediaViewModelFactory) {
        instance.coreMediaViewModelFactory = coreMediaViewModelFactory;
    }
}
