/*
 * Builds a GalleryObservableAdapterOldFactory for Dagger from an AdapterModule and four providers.
 * get() pulls one value from each provider in declaration order and passes them to the static
 * provide method. That method delegates to the module and throws if the module returns null.
 * Nothing is cached here, so each get() call asks the providers and the module again.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideGalleryObservableAdapterFactoryFactory
    implements Factory<GalleryObservableAdapterOldFactory> {
  private final AdapterModule module;

  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Boxed in the provider but passed on as a primitive; a null from this provider would throw
   * NullPointerException during unboxing in get().
   */
  private final Provider<Boolean> isTabletProvider;

  public AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(AdapterModule module,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    this.contentFlowProvider = contentFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Static twin of the constructor; both store the providers without calling them, so no
   * dependency is resolved until get().
   */
  public static AdapterModule_ProvideGalleryObservableAdapterFactoryFactory create(
      AdapterModule module, Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    return new AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(module,
        productDetailsFlowFactoryProvider, contentFlowProvider, countryOldAppSettingProvider,
        isTabletProvider);
  }

  /**
   * Can be called directly with already-resolved values, bypassing the providers; arguments reach
   * the module method in exactly this order.
   */
  public static GalleryObservableAdapterOldFactory provideGalleryObservableAdapterFactory(
      AdapterModule module, ProductDetailsOldFlow.Factory productDetailsFlowFactory,
      ContentItemByKeyFlow.Factory contentFlowFactory,
      CountryOldAppSetting countryOldAppSetting, boolean isTablet) {
    return Preconditions.checkNotNull(module.provideGalleryObservableAdapterFactory(productDetailsFlowFactory, contentFlowFactory, countryOldAppSetting, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryObservableAdapterOldFactory get() {
    // Provider values are fetched left to right at call time, the product details factory first
    // and the tablet flag last, before the module is invoked.
    return provideGalleryObservableAdapterFactory(module, productDetailsFlowFactoryProvider.get(), contentFlowProvider.get(), countryOldAppSettingProvider.get(), isTabletProvider.get());
  }
}
