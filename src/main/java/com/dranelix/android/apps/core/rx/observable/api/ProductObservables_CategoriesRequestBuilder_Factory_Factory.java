/*
 * Supplies ProductObservables.CategoriesRequestBuilder.Factory instances to the Dagger graph by
 * taking a GetTopCategoriesFactory from a Provider and handing it to the Factory constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_CategoriesRequestBuilder_Factory_Factory implements Factory<ProductObservables.CategoriesRequestBuilder.Factory> {
    private final Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider;

    public ProductObservables_CategoriesRequestBuilder_Factory_Factory(Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert getTopCategoriesFactoryProvider != null;
        this.getTopCategoriesFactoryProvider = getTopCategoriesFactoryProvider;
    }

    @Override
    public ProductObservables.CategoriesRequestBuilder.Factory get() {
        // Each call builds a new Factory and asks the provider again.
        return new ProductObservables.CategoriesRequestBuilder.Factory(getTopCategoriesFactoryProvider.get());
    }

    public static Factory<ProductObservables.CategoriesRequestBuilder.Factory> create(Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider) {
        return new ProductObservables_CategoriesRequestBuilder_Factory_Factory(getTopCategoriesFactoryProvider);
    }
}
