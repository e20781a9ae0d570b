/*
 * Sets the provider field of an existing ProductsPlaceholderRepository, but unlike the other
 * product list injectors here that field holds a ProductsPlaceholderProvider rather than a
 * ProductsProvider, resolved lazily from the stored Provider.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductsPlaceholderRepository_MembersInjector implements MembersInjector<ProductsPlaceholderRepository> {
    private final Provider<ProductsPlaceholderProvider> providerProvider;

    public ProductsPlaceholderRepository_MembersInjector(Provider<ProductsPlaceholderProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<ProductsPlaceholderRepository> create(Provider<ProductsPlaceholderProvider> providerProvider) {
        return new ProductsPlaceholderRepository_MembersInjector(providerProvider);
    }

    /**
     * Writes straight into the non-private field from this same-package class; the annotation
     * names the field this setter fills.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderRepository.provider")
    public static void injectProvider(ProductsPlaceholderRepository instance, ProductsPlaceholderProvider provider) {
        instance.provider = provider;
    }

    /**
     * get is called on every injection, so the field receives whatever the
     * ProductsPlaceholderProvider binding yields at that moment; an exception from get leaves the
     * field unchanged.
     */
    public void injectMembers(ProductsPlaceholderRepository instance) {
        injectProvider(instance, this.providerProvider.get());
    }
}
