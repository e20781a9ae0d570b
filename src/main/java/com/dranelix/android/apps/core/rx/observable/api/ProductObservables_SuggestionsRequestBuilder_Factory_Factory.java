/*
 * Supplies ProductObservables.SuggestionsRequestBuilder.Factory instances to the Dagger graph by
 * taking a GetSuggestionsFactory from a Provider and passing it to the Factory constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.search.getsuggestions.GetSuggestionsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductObservables_SuggestionsRequestBuilder_Factory_Factory implements Factory<ProductObservables.SuggestionsRequestBuilder.Factory> {
    private final Provider<GetSuggestionsFactory> getSuggestionsProvider;

    public ProductObservables_SuggestionsRequestBuilder_Factory_Factory(Provider<GetSuggestionsFactory> getSuggestionsProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is kept and
        // fails with a NullPointerException at get().
        assert getSuggestionsProvider != null;
        this.getSuggestionsProvider = getSuggestionsProvider;
    }

    @Override
    public ProductObservables.SuggestionsRequestBuilder.Factory get() {
        // Each call creates a new Factory and re-queries the provider.
        return new ProductObservables.SuggestionsRequestBuilder.Factory(getSuggestionsProvider.get());
    }

    public static Factory<ProductObservables.SuggestionsRequestBuilder.Factory> create(Provider<GetSuggestionsFactory> getSuggestionsProvider) {
        return new ProductObservables_SuggestionsRequestBuilder_Factory_Factory(getSuggestionsProvider);
    }
}
