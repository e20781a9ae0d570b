/*
 * Fills in the ProductsProvider field of an already constructed CategoryProductsRepository, taking
 * the value from a Provider only when injectMembers runs rather than when this injector is built.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryProductsRepository_MembersInjector implements MembersInjector<CategoryProductsRepository> {
    private final Provider<ProductsProvider> providerProvider;

    public CategoryProductsRepository_MembersInjector(Provider<ProductsProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<CategoryProductsRepository> create(Provider<ProductsProvider> providerProvider) {
        return new CategoryProductsRepository_MembersInjector(providerProvider);
    }

    /**
     * Writes the field directly, which compiles only because the field is non-private and this
     * class shares its package; the annotation names the exact field this setter targets.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.CategoryProductsRepository.provider")
    public static void injectProvider(CategoryProductsRepository instance, ProductsProvider provider) {
        instance.provider = provider;
    }

    /**
     * Calls get on every injection; whether repeated calls hand back one shared provider or new
     * ones is decided by that binding's scope, not here.
     */
    public void injectMembers(CategoryProductsRepository instance) {
        injectProvider(instance, this.providerProvider.get());
    }
}
