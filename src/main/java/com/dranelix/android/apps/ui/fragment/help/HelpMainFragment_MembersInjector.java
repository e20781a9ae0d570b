/*
 * Dagger members injector for HelpMainFragment, which sets its presenterFactory field from a
 * provider. The instance injector rejects null targets, and the static helper assigns the field
 * without that check.
 */
package com.dranelix.android.apps.ui.fragment.help;

import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpMainFragment_MembersInjector implements MembersInjector<HelpMainFragment> {
    private final Provider<HelpMainPresenter.Factory> presenterFactoryProvider;

    public HelpMainFragment_MembersInjector(Provider<HelpMainPresenter.Factory> presenterFactoryProvider) {
        // Only checked when assertions are enabled, so a null provider otherwise fails at the
        // first injection.
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<HelpMainFragment> create(Provider<HelpMainPresenter.Factory> presenterFactoryProvider) {
        return new HelpMainFragment_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(HelpMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get() is made on each injection.
            instance.presenterFactory = presenterFactoryProvider.get();
        }
    }

    /**
     * No null check, so a null instance throws when the field is assigned.
     */
    public static void injectPresenterFactory(HelpMainFragment instance, Provider<HelpMainPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
