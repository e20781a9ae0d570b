/*
 * Fills a ProductListFragment's isTablet flag and presenter factory from two providers that are
 * given once at construction. injectMembers reads both providers on every call, so each injected
 * fragment gets whatever the providers return at that moment. The static inject methods each set
 * one field, for callers that hold only one provider.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import com.dranelix.android.apps.ui.presenter.product_list.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    private final Provider<Boolean> isTabletProvider;
    private final Provider<ProductListPresenter.Factory> presenterFactoryProvider;

    public ProductListFragment_MembersInjector(
            Provider<Boolean> isTabletProvider,
            Provider<ProductListPresenter.Factory> presenterFactoryProvider) {
        // These asserts only check anything when assertions are enabled; otherwise a null provider
        // is stored and fails later at get().
        assert isTabletProvider != null;
        this.isTabletProvider = isTabletProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<ProductListFragment> create(
            Provider<Boolean> isTabletProvider,
            Provider<ProductListPresenter.Factory> presenterFactoryProvider) {
        return new ProductListFragment_MembersInjector(isTabletProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        // A null fragment fails here with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.isTablet = isTabletProvider.get();
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do no null check, so a null instance throws
     * NullPointerException at the field write.
     */
    public static void injectIsTablet(ProductListFragment instance, Provider<Boolean> isTabletProvider) {
        instance.isTablet = isTabletProvider.get();
    }

    public static void injectPresenterFactory(ProductListFragment instance, Provider<ProductListPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
