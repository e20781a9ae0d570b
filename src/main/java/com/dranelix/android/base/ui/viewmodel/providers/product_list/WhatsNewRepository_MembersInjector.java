package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WhatsNewRepository_MembersInjector implements MembersInjector<WhatsNewRepository> {
    private final Provider<ProductsProvider> providerProvider;

    public WhatsNewRepository_MembersInjector(Provider<ProductsProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<WhatsNewRepository> create(Provider<ProductsProvider> providerProvider) {
        return new WhatsNewRepository_MembersInjector(providerProvider);
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.WhatsNewRepository.provider")
    public static void injectProvider(WhatsNewRepository instance, ProductsProvider provider) {
        instance.provider = provider;
    }

    public void injectMembers(WhatsNewRepository instance) {
        injectProvider(instance, this.providerProvider.get());
    }
}
