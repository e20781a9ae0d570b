/*
 * Dagger members injector for HelpCategoryFragment, which sets the package-visible
 * presenterFactory field from a provider. An instance injector rejects null targets, and a static
 * helper injects one instance directly.
 */
package com.dranelix.android.apps.ui.fragment.help;

import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCategoryFragment_MembersInjector implements MembersInjector<HelpCategoryFragment> {
    private final Provider<HelpCategoryPresenter.Factory> presenterFactoryProvider;

    public HelpCategoryFragment_MembersInjector(Provider<HelpCategoryPresenter.Factory> presenterFactoryProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<HelpCategoryFragment> create(Provider<HelpCategoryPresenter.Factory> presenterFactoryProvider) {
        return new HelpCategoryFragment_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(HelpCategoryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls get() on every injection, so how many instances are shared depends on the
            // provider's scope.
            instance.presenterFactory = presenterFactoryProvider.get();
        }
    }

    /**
     * Static form that skips the null check, so a null instance throws when the field is assigned.
     */
    public static void injectPresenterFactory(HelpCategoryFragment instance, Provider<HelpCategoryPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
