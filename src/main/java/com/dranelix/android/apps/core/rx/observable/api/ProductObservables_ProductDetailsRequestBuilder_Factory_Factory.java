/*
 * Supplies ProductObservables.ProductDetailsRequestBuilder.Factory instances to the Dagger graph
 * by taking a GetProductDetailsFactory from a Provider and passing it to the Factory constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_ProductDetailsRequestBuilder_Factory_Factory implements Factory<ProductObservables.ProductDetailsRequestBuilder.Factory> {
    private final Provider<GetProductDetailsFactory> getProductDetailsProvider;

    public ProductObservables_ProductDetailsRequestBuilder_Factory_Factory(Provider<GetProductDetailsFactory> getProductDetailsProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is kept and
        // fails with a NullPointerException at get().
        assert getProductDetailsProvider != null;
        this.getProductDetailsProvider = getProductDetailsProvider;
    }

    @Override
    public ProductObservables.ProductDetailsRequestBuilder.Factory get() {
        // Each call creates a new Factory and asks the provider again.
        return new ProductObservables.ProductDetailsRequestBuilder.Factory(getProductDetailsProvider.get());
    }

    public static Factory<ProductObservables.ProductDetailsRequestBuilder.Factory> create(Provider<GetProductDetailsFactory> getProductDetailsProvider) {
        return new ProductObservables_ProductDetailsRequestBuilder_Factory_Factory(getProductDetailsProvider);
    }
}
