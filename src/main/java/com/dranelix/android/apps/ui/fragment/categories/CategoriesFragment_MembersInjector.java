/*
 * Members injector for CategoriesFragment: it holds the provider of the categories presenter
 * factory and, for each fragment handed to it, passes that provider on to the base-class step that
 * sets the presenter factory field.
 */
package com.dranelix.android.apps.ui.fragment.categories;

import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.categories.CategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
    private final Provider<CategoriesPresenter.Factory> presenterFactoryProvider;

    public CategoriesFragment_MembersInjector(Provider<CategoriesPresenter.Factory> presenterFactoryProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored as is.
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<CategoriesFragment> create(Provider<CategoriesPresenter.Factory> presenterFactoryProvider) {
        return new CategoriesFragment_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(CategoriesFragment instance) {
        // A null fragment fails at once with a NullPointerException instead of reaching the base
        // step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself, not a factory instance, is handed on, and the base step
            // resolves it.
            BaseCategoriesFragment_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider);
        }
    }
}
