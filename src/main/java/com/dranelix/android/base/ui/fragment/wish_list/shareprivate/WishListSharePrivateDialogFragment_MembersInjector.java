/*
 * Gives a WishListSharePrivateDialogFragment its WishListSharePrivateViewModelFactory. The
 * constructor or the static create method captures a Provider. injectMembers resolves it with
 * get() and passes the result to the static setter, which writes the viewModelFactory field.
 */
package com.dranelix.android.base.ui.fragment.wish_list.shareprivate;

import com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate.WishListSharePrivateViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WishListSharePrivateDialogFragment_MembersInjector implements MembersInjector<WishListSharePrivateDialogFragment> {
    private final Provider<WishListSharePrivateViewModelFactory> viewModelFactoryProvider;

    public WishListSharePrivateDialogFragment_MembersInjector(Provider<WishListSharePrivateViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WishListSharePrivateDialogFragment> create(Provider<WishListSharePrivateViewModelFactory> viewModelFactoryProvider) {
        return new WishListSharePrivateDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WishListSharePrivateDialogFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The static setter can be called directly with any factory, for example a test double,
     * without going through a Provider. It assigns the value as given, null included, with no
     * check.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.wish_list.shareprivate.WishListSharePrivateDialogFragment.viewModelFactory")
    public static void injectViewModelFactory(WishListSharePrivateDialogFragment instance,
            WishListSharePrivateViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
