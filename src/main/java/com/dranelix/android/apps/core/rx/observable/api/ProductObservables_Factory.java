/*
 * Assembles a ProductObservables from six dependencies: four request-builder factories for product
 * details, product lists, categories and suggestions, plus a category-key factory and an e-spot
 * lookup factory. Each dependency is held as a Provider and resolved only when get() runs, so
 * building this factory triggers no lookups. create() is a static shortcut to the constructor and
 * takes the same parameters in the same order.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.espot.GetESpotByNameFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_Factory implements Factory<ProductObservables> {
    /**
     * All six providers are stored unresolved, and each is asked for its value once per get()
     * call.
     */
    private final Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider;
    private final Provider<ProductObservables.ProductListRequestBuilder.Factory> productListFactoryProvider;
    private final Provider<ProductObservables.CategoriesRequestBuilder.Factory> categoryFactoryProvider;
    private final Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider;
    private final Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider;
    private final Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider;

    public ProductObservables_Factory(Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider, Provider<ProductObservables.ProductListRequestBuilder.Factory> productListFactoryProvider, Provider<ProductObservables.CategoriesRequestBuilder.Factory> categoryFactoryProvider, Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider, Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider, Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
        // These asserts check only when assertions are enabled; without them a null provider is
        // kept and surfaces as a NullPointerException inside get().
        assert productDetailsFactoryProvider != null;
        this.productDetailsFactoryProvider = productDetailsFactoryProvider;
        assert productListFactoryProvider != null;
        this.productListFactoryProvider = productListFactoryProvider;
        assert categoryFactoryProvider != null;
        this.categoryFactoryProvider = categoryFactoryProvider;
        assert suggestionFactoryProvider != null;
        this.suggestionFactoryProvider = suggestionFactoryProvider;
        assert categoryKeyForTypeFactoryProvider != null;
        this.categoryKeyForTypeFactoryProvider = categoryKeyForTypeFactoryProvider;
        assert getESpotByNameFactoryProvider != null;
        this.getESpotByNameFactoryProvider = getESpotByNameFactoryProvider;
    }

    @Override
    public ProductObservables get() {
        // Arguments are passed by position, in the order the ProductObservables constructor
        // declares them; the six types all differ, so a reordering fails to compile. Each call
        // returns a new ProductObservables, and whether its dependencies are shared between calls
        // depends on how each provider is bound.
        return new ProductObservables(productDetailsFactoryProvider.get(),
                productListFactoryProvider.get(), categoryFactoryProvider.get(), suggestionFactoryProvider.get(),
                categoryKeyForTypeFactoryProvider.get(), getESpotByNameFactoryProvider.get());
    }

    /**
     * Returns the instance typed as the Factory interface, so callers can depend on the interface
     * instead of this class.
     */
    public static Factory<ProductObservables> create(Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> productDetailsFactoryProvider, Provider<ProductObservables.ProductListRequestBuilder.Factory> productListFactoryProvider, Provider<ProductObservables.CategoriesRequestBuilder.Factory> categoryFactoryProvider, Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider, Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider, Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
        return new ProductObservables_Factory(productDetailsFactoryProvider, productListFactoryProvider, categoryFactoryProvider, suggestionFactoryProvider, categoryKeyForTypeFactoryProvider, getESpotByNameFactoryProvider);
    }
}
