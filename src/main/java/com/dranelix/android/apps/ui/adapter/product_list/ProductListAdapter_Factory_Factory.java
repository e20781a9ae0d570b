/*
 * Dagger provider that builds ProductListAdapter.Factory from four injected providers. It keeps
 * the providers and resolves them only when get is called.
 */
package com.dranelix.android.apps.ui.adapter.product_list;

import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListAdapter_Factory_Factory implements Factory<ProductListAdapter.Factory> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public ProductListAdapter_Factory_Factory(Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<LanguageAppSetting> languageAppSettingProvider) {  
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
  }

  /**
   * Each call builds a new Factory and reads every provider at that moment, so the Factory holds
   * whatever instances the providers give.
   */
  @Override
  public ProductListAdapter.Factory get() {  
    return new ProductListAdapter.Factory(imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(), languageAppSettingProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving them.
   */
  public static Factory<ProductListAdapter.Factory> create(Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<LanguageAppSetting> languageAppSettingProvider) {  
    return new ProductListAdapter_Factory_Factory(imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, languageAppSettingProvider);
  }
}
