/*
 * Supplies ProductObservables.ProductListRequestBuilder.Factory instances to the Dagger graph by
 * taking a GetProductSummariesFactory from a Provider and passing it to the Factory constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_ProductListRequestBuilder_Factory_Factory implements Factory<ProductObservables.ProductListRequestBuilder.Factory> {
    private final Provider<GetProductSummariesFactory> getProductSummariesProvider;

    public ProductObservables_ProductListRequestBuilder_Factory_Factory(Provider<GetProductSummariesFactory> getProductSummariesProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is kept and
        // fails with a NullPointerException at get().
        assert getProductSummariesProvider != null;
        this.getProductSummariesProvider = getProductSummariesProvider;
    }

    @Override
    public ProductObservables.ProductListRequestBuilder.Factory get() {
        // Each call creates a new Factory and asks the provider again.
        return new ProductObservables.ProductListRequestBuilder.Factory(getProductSummariesProvider.get());
    }

    public static Factory<ProductObservables.ProductListRequestBuilder.Factory> create(Provider<GetProductSummariesFactory> getProductSummariesProvider) {
        return new ProductObservables_ProductListRequestBuilder_Factory_Factory(getProductSummariesProvider);
    }
}
