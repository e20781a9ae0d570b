/*
 * Dagger members injector for ProductDetailsTabFragment. It holds providers for the presenter
 * factory and the image URL factory, and injectMembers sets the fragment's factory and
 * imageUrlFactory fields from a fresh get() on each provider. The static inject methods each set a
 * single field, and create simply calls the constructor.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsTabFragment_MembersInjector implements MembersInjector<ProductDetailsTabFragment> {
    private final Provider<ProductDetailsTabPresenter.Factory> factoryProvider;
    private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

    public ProductDetailsTabFragment_MembersInjector(Provider<ProductDetailsTabPresenter.Factory> factoryProvider,
            Provider<ImageUrlFactory> imageUrlFactoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
        assert imageUrlFactoryProvider != null;
        this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    }

    public static MembersInjector<ProductDetailsTabFragment> create(
            Provider<ProductDetailsTabPresenter.Factory> factoryProvider,
            Provider<ImageUrlFactory> imageUrlFactoryProvider) {
        return new ProductDetailsTabFragment_MembersInjector(factoryProvider, imageUrlFactoryProvider);}

    @Override
    public void injectMembers(ProductDetailsTabFragment instance) {
        // A null target is rejected up front, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.factory = factoryProvider.get();
        instance.imageUrlFactory = imageUrlFactoryProvider.get();
    }

    public static void injectFactory(ProductDetailsTabFragment instance,
            Provider<ProductDetailsTabPresenter.Factory> factoryProvider) {
        instance.factory = factoryProvider.get();
    }

    public static void injectImageUrlFactory(ProductDetailsTabFragment instance,
            Provider<ImageUrlFactory> imageUrlFactoryProvider) {
        instance.imageUrlFactory = imageUrlFactoryProvider.get();
    }
}
