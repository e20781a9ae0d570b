/*
 * Injects the ProductsProvider field of an existing ProductSearchRepository, holding only a
 * Provider until injectMembers asks it for a value.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductSearchRepository_MembersInjector implements MembersInjector<ProductSearchRepository> {
    private final Provider<ProductsProvider> providerProvider;

    public ProductSearchRepository_MembersInjector(Provider<ProductsProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<ProductSearchRepository> create(Provider<ProductsProvider> providerProvider) {
        return new ProductSearchRepository_MembersInjector(providerProvider);
    }

    /**
     * Assigns the non-private field directly from this same-package class; the annotation
     * identifies the field by its full name so it can be matched to the repository.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductSearchRepository.provider")
    public static void injectProvider(ProductSearchRepository instance, ProductsProvider provider) {
        instance.provider = provider;
    }

    /**
     * The provider is queried on each call; any exception from get propagates and leaves the field
     * untouched.
     */
    public void injectMembers(ProductSearchRepository instance) {
        injectProvider(instance, this.providerProvider.get());
    }
}
