package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.a.a;

/**
 * Supplies GalleryObservableAdapterOldFactory from AdapterModule. The constructor only stores the
 * four dependency sources; none of them is read until get() runs.
 */
public final class AdapterModule_ProvideGalleryObservableAdapterFactoryFactory
    implements Factory<GalleryObservableAdapterOldFactory> {
  private final AdapterModule module;

  private final a<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final a<ContentItemByKeyFlow.Factory> contentFlowProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  private final a<Boolean> isTabletProvider;

  public AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(AdapterModule module,
      a<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      a<ContentItemByKeyFlow.Factory> contentFlowProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider, a<Boolean> isTabletProvider) {
    this.module = module;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    this.contentFlowProvider = contentFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static AdapterModule_ProvideGalleryObservableAdapterFactoryFactory create(
      AdapterModule module, a<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      a<ContentItemByKeyFlow.Factory> contentFlowProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider, a<Boolean> isTabletProvider) {
    return new AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(module,
        productDetailsFlowFactoryProvider, contentFlowProvider, countryOldAppSettingProvider,
        isTabletProvider);
  }

  public static GalleryObservableAdapterOldFactory provideGalleryObservableAdapterFactory(
      AdapterModule module, ProductDetailsOldFlow.Factory productDetailsFlowFactory,
      ContentItemByKeyFlow.Factory contentFlowFactory,
      CountryOldAppSetting countryOldAppSetting, boolean isTablet) {
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of passing the null on.
    return Preconditions.checkNotNull(module.provideGalleryObservableAdapterFactory(productDetailsFlowFactory, contentFlowFactory, countryOldAppSetting, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryObservableAdapterOldFactory get() {
    // Java evaluates the arguments left to right, so the dependencies are fetched in parameter
    // order on every call. isTabletProvider.get() gives a Boolean that is unboxed to boolean. A
    // null there throws a NullPointerException before the module is called.
    return provideGalleryObservableAdapterFactory(module, productDetailsFlowFactoryProvider.get(), contentFlowProvider.get(), countryOldAppSettingProvider.get(), isTabletProvider.get());
  }
}
