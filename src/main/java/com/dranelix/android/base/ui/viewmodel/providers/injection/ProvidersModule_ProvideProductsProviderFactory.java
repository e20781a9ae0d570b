/*
 * Supplies ProductsProvider instances to Dagger by delegating each request to
 * ProvidersModule.provideProductsProvider and rejecting a null result, so consumers never receive
 * null from this binding.
 */
package com.dranelix.android.base.ui.viewmodel.providers.injection;

import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_ProvideProductsProviderFactory implements Factory<ProductsProvider> {
    private final ProvidersModule module;

    public ProvidersModule_ProvideProductsProviderFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ProvidersModule_ProvideProductsProviderFactory create(ProvidersModule module) {
        return new ProvidersModule_ProvideProductsProviderFactory(module);
    }

    /**
     * Static entry point that calls the module method without needing a factory object;
     * checkNotNull throws a NullPointerException carrying the given message if the module returns
     * null.
     */
    public static ProductsProvider provideProductsProvider(ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideProductsProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProductsProvider get() {
        return provideProductsProvider(this.module);
    }
}
