/*
 * Fills WalletFragment's injected presenterFactory field from a Provider, either through an
 * instance made by create and its injectMembers, or through the static injectPresenterFactory.
 */
package com.dranelix.android.apps.ui.fragment.account;

import com.dranelix.android.apps.ui.presenter.account.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
    private final Provider<WalletPresenter.Factory> presenterFactoryProvider;

    public WalletFragment_MembersInjector(Provider<WalletPresenter.Factory> presenterFactoryProvider) {
        // Checked only when JVM assertions are enabled; without them the provider is stored as
        // given.
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<WalletFragment> create(Provider<WalletPresenter.Factory> presenterFactoryProvider) {
        return new WalletFragment_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(WalletFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    public static void injectPresenterFactory(WalletFragment instance, Provider<WalletPresenter.Factory> presenterFactoryProvider) {
        // Does the same assignment as injectMembers without its null check, so a null instance
        // surfaces as a NullPointerException from the field write.
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
