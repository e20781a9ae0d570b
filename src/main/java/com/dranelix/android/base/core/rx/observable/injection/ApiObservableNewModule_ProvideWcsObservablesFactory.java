/*
 * Assembles the ProductObservables instance from five factories: the details, list and suggestions
 * request-builder factories nested in ProductObservables, plus the category-key and e-spot
 * factories. get() resolves all five providers in that order and passes them, with the module, to
 * ApiObservableNewModule.provideWcsObservables. The static provide method does the same for
 * callers that already hold the values. The class implements Factory<ProductObservables>, so it
 * supplies that type even though the module method is named for Wcs.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.espot.GetESpotByNameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideWcsObservablesFactory implements Factory<ProductObservables> {
    private final ApiObservableNewModule module;

    /**
     * Holds the details builder factory. The generic name factoryProvider refers to
     * ProductObservables.ProductDetailsRequestBuilder.Factory, not to this class.
     */
    private final Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> factoryProvider;

    private final Provider<ProductObservables.ProductListRequestBuilder.Factory> listFactoryProvider;

    private final Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider;

    private final Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider;

    private final Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider;

    /**
     * All five providers are stored without being called, so building this object creates none of
     * the request factories.
     */
    public ApiObservableNewModule_ProvideWcsObservablesFactory(ApiObservableNewModule module,
            Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> factoryProvider,
            Provider<ProductObservables.ProductListRequestBuilder.Factory> listFactoryProvider,
            Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider,
            Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider,
            Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.listFactoryProvider = listFactoryProvider;
        this.suggestionFactoryProvider = suggestionFactoryProvider;
        this.getCategoryKeyForTypeFactoryProvider = getCategoryKeyForTypeFactoryProvider;
        this.getESpotByNameFactoryProvider = getESpotByNameFactoryProvider;
    }

    public static ApiObservableNewModule_ProvideWcsObservablesFactory create(ApiObservableNewModule module,
            Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> factoryProvider,
            Provider<ProductObservables.ProductListRequestBuilder.Factory> listFactoryProvider,
            Provider<ProductObservables.SuggestionsRequestBuilder.Factory> suggestionFactoryProvider,
            Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider,
            Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
        return new ApiObservableNewModule_ProvideWcsObservablesFactory(module, factoryProvider, listFactoryProvider,
                suggestionFactoryProvider, getCategoryKeyForTypeFactoryProvider, getESpotByNameFactoryProvider);
    }

    public static ProductObservables provideWcsObservables(ApiObservableNewModule instance,
            ProductObservables.ProductDetailsRequestBuilder.Factory factory,
            ProductObservables.ProductListRequestBuilder.Factory listFactory,
            ProductObservables.SuggestionsRequestBuilder.Factory suggestionFactory,
            GetCategoryKeyForTypeFactory getCategoryKeyForTypeFactory, GetESpotByNameFactory getESpotByNameFactory) {
        // checkNotNull returns its argument when it is non-null, so the instance from the module
        // passes straight through. Only a null triggers the NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideWcsObservables(factory, listFactory, suggestionFactory,
                getCategoryKeyForTypeFactory, getESpotByNameFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductObservables get() {
        // Each call resolves all five providers and asks the module for a new ProductObservables.
        // The builder factories passed in are whatever the providers return at that moment.
        return provideWcsObservables(this.module, this.factoryProvider.get(), this.listFactoryProvider.get(),
                this.suggestionFactoryProvider.get(), this.getCategoryKeyForTypeFactoryProvider.get(),
                this.getESpotByNameFactoryProvider.get());
    }
}
