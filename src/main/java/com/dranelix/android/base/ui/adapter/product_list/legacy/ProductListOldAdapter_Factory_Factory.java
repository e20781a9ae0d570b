/*
 * Supplies ProductListOldAdapter.Factory to Dagger's dependency graph from four providers. The
 * constructor or the static create stores the providers. Each get() call asks all four for a value
 * and builds a new factory from them, in the order image URL factory, brand, account setting and
 * language setting.
 */
package com.dranelix.android.base.ui.adapter.product_list.legacy;

import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListOldAdapter_Factory_Factory implements Factory<ProductListOldAdapter.Factory> {
    private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<AccountAppSetting> accountAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    public ProductListOldAdapter_Factory_Factory(Provider<ImageUrlFactory> imageUrlFactoryProvider,
                                                 Provider<Brand> brandProvider,
                                                 Provider<AccountAppSetting> accountAppSettingProvider,
                                                 Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        // Java asserts run only when assertions are enabled. With them disabled, a null provider
        // is stored silently and get() later throws a NullPointerException.
        assert imageUrlFactoryProvider != null;
        this.imageUrlFactoryProvider = imageUrlFactoryProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
        assert accountAppSettingProvider != null;
        this.accountAppSettingProvider = accountAppSettingProvider;
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    @Override
    public ProductListOldAdapter.Factory get() {
        return new ProductListOldAdapter.Factory(imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(),
                languageOldAppSettingProvider.get());
    }

    /**
     * A static shorthand for the constructor that returns the object through Dagger's Factory
     * interface.
     */
    public static Factory<ProductListOldAdapter.Factory> create(Provider<ImageUrlFactory> imageUrlFactoryProvider,
                                                                Provider<Brand> brandProvider,
                                                                Provider<AccountAppSetting> accountAppSettingProvider,
                                                                Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new ProductListOldAdapter_Factory_Factory(
                imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, languageOldAppSettingProvider);
    }
}
