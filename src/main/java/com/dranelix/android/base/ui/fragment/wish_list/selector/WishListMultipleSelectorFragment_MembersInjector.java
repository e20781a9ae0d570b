/*
 * Sets the viewModelFactory field of a WishListMultipleSelectorFragment to a
 * WishListSelectorViewModelFactory. The constructor and create keep only a Provider. Each
 * injectMembers call asks that Provider for a value and hands it to the static setter, which
 * writes the field directly.
 */
package com.dranelix.android.base.ui.fragment.wish_list.selector;

import com.dranelix.android.base.ui.viewmodel.wishlist.selector.WishListSelectorViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WishListMultipleSelectorFragment_MembersInjector implements MembersInjector<WishListMultipleSelectorFragment> {
    private final Provider<WishListSelectorViewModelFactory> viewModelFactoryProvider;

    public WishListMultipleSelectorFragment_MembersInjector(Provider<WishListSelectorViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WishListMultipleSelectorFragment> create(Provider<WishListSelectorViewModelFactory> viewModelFactoryProvider) {
        return new WishListMultipleSelectorFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WishListMultipleSelectorFragment instance) {
        // get() is called once per injection, so whether two fragments share one factory depends
        // on how the Provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.wish_list.selector.WishListMultipleSelectorFragment.viewModelFactory")
    public static void injectViewModelFactory(WishListMultipleSelectorFragment instance, WishListSelectorViewModelFactory
            viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
