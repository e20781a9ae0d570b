/*
 * Produces ProductListOldAdapter.Factory for the injector from an AdapterModule plus providers of
 * an image URL factory, brand, account setting and language setting. get() draws one value from
 * each of the four providers in that order. It hands them, with the module, to the static provide
 * method, which delegates to the module and refuses a null result. No result is cached by this
 * class.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideProductListAdapterFactoryFactory
    implements Factory<ProductListOldAdapter.Factory> {
  /**
   * Holds the provide method that actually builds the returned factory.
   */
  private final AdapterModule module;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public AdapterModule_ProvideProductListAdapterFactoryFactory(AdapterModule module,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    this.module = module;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.brandProvider = brandProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  /**
   * Same as the constructor; the four providers are kept unresolved until get().
   */
  public static AdapterModule_ProvideProductListAdapterFactoryFactory create(AdapterModule module,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new AdapterModule_ProvideProductListAdapterFactoryFactory(module, imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, languageOldAppSettingProvider);
  }

  /**
   * Lets callers supply resolved values directly while the null check on the module's result still
   * applies.
   */
  public static ProductListOldAdapter.Factory provideProductListAdapterFactory(
      AdapterModule module, ImageUrlFactory imageUrlFactory, Brand brand,
      AccountAppSetting accountAppSetting, LanguageOldAppSetting languageOldAppSetting) {
    // NullPointerException with this message is thrown if the module yields null.
    return Preconditions.checkNotNull(module.provideProductListAdapterFactory(imageUrlFactory, brand, accountAppSetting, languageOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductListOldAdapter.Factory get() {
    // Each get() resolves all four providers afresh and calls the module again.
    return provideProductListAdapterFactory(module, imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(), languageOldAppSettingProvider.get());
  }
}
