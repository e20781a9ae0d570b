/*
 * Produces GetProductSummariesFromTopLevelCategoriesRepository instances from a single provider of
 * a product-summaries builder factory. The provider is stored when this factory is built and
 * resolved only inside get(), which passes the result to newInstance.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductSummariesFromTopLevelCategoriesRepository_Factory implements Factory<GetProductSummariesFromTopLevelCategoriesRepository> {
    private final Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider;

    public GetProductSummariesFromTopLevelCategoriesRepository_Factory(Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
        this.productSummariesBuilderInjectionFactoryProvider = productSummariesBuilderInjectionFactoryProvider;
    }

    public static GetProductSummariesFromTopLevelCategoriesRepository_Factory create(
            Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
        return new GetProductSummariesFromTopLevelCategoriesRepository_Factory(productSummariesBuilderInjectionFactoryProvider);
    }

    /**
     * Wraps the constructor so a caller holding the builder factory can create the repository
     * without going through a provider.
     */
    public static GetProductSummariesFromTopLevelCategoriesRepository newInstance(
            ProductSummariesBuilderInjectionFactory productSummariesBuilderInjectionFactory) {
        return new GetProductSummariesFromTopLevelCategoriesRepository(productSummariesBuilderInjectionFactory);
    }

    @Override
    public GetProductSummariesFromTopLevelCategoriesRepository get() {
        // Fetches the builder factory anew on each call and returns a fresh repository; whether
        // that builder factory is shared across calls depends on the provider's binding.
        return newInstance(productSummariesBuilderInjectionFactoryProvider.get());
    }
}
