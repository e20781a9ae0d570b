/*
 * Sets BaseCategoriesFragment's package-visible presenterFactory from a Provider after the
 * fragment has been constructed. injectMembers rejects a null fragment with an explicit
 * NullPointerException. The static injectPresenterFactory writes the same field without that
 * check, so a null fragment fails only when the field is written. The provider is queried on each
 * injection.
 */
package com.dranelix.android.apps.ui.fragment.base;

import com.dranelix.android.apps.ui.presenter.categories.CategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCategoriesFragment_MembersInjector implements MembersInjector<BaseCategoriesFragment> {

    private final Provider<CategoriesPresenter.Factory> presenterFactoryProvider;

    public BaseCategoriesFragment_MembersInjector(Provider<CategoriesPresenter.Factory> presenterFactoryProvider) {
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<BaseCategoriesFragment> create(Provider<CategoriesPresenter.Factory> presenterFactoryProvider) {
        return new BaseCategoriesFragment_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(BaseCategoriesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    public static void injectPresenterFactory(BaseCategoriesFragment instance, Provider<CategoriesPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
