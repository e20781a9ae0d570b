/*
 * Sets the ProductsProvider field of an existing EipPreviewRepository, resolving the value from
 * the stored Provider only when injectMembers is called.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EipPreviewRepository_MembersInjector implements MembersInjector<EipPreviewRepository> {
    private final Provider<ProductsProvider> providerProvider;

    public EipPreviewRepository_MembersInjector(Provider<ProductsProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<EipPreviewRepository> create(Provider<ProductsProvider> providerProvider) {
        return new EipPreviewRepository_MembersInjector(providerProvider);
    }

    /**
     * Direct field assignment, possible because the field is non-private and in this package; the
     * annotation records the target field's full name.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.EipPreviewRepository.provider")
    public static void injectProvider(EipPreviewRepository instance, ProductsProvider provider) {
        instance.provider = provider;
    }

    /**
     * Each call resolves the provider again, so injecting twice may assign a different object
     * depending on the binding's scope.
     */
    public void injectMembers(EipPreviewRepository instance) {
        injectProvider(instance, this.providerProvider.get());
    }
}
