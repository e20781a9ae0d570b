/*
 * Supplies ProductListOldAdapter.Factory objects by delegating to
 * AdapterModule.provideProductListAdapterFactory. The module and four providers are held from
 * construction: the image URL factory, the brand, the account setting and the language setting.
 * Each get() reads every provider once, in that order, passes the values to the module and rejects
 * a null return. No instance is kept here, so repeated get() calls repeat the whole sequence.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideProductListAdapterFactoryFactory implements Factory<ProductListOldAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;
  private final Provider<Brand> brandProvider;
  private final Provider<AccountAppSetting> accountAppSettingProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Each assert guards one argument against null, but only when assertions are enabled at run
   * time. The static create passes its arguments straight through to this constructor.
   */
  public AdapterModule_ProvideProductListAdapterFactoryFactory(AdapterModule module, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {  
    assert module != null;
    this.module = module;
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
    // The argument order must match the module method's parameter list, and the providers are
    // called left to right. If the module hands back null, checkNotNull throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideProductListAdapterFactory(imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(), languageOldAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListOldAdapter.Factory> create(AdapterModule module, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {  
    return new AdapterModule_ProvideProductListAdapterFactoryFactory(module, imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, languageOldAppSettingProvider);
  }
}
