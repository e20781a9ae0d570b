/*
 * Supplies GalleryObservableAdapterOldFactory instances to Dagger from four providers: the old
 * product-details flow factory, the content-item flow factory, the country setting and a tablet
 * flag. Providers are only stored at construction. get() resolves them in order and passes the
 * results to newInstance(), which constructs a new GalleryObservableAdapterOldFactory on every
 * call. Unlike GalleryObservableAdapterNewFactory_Factory, it takes no
 * ProductFilteredFlow.Factory.
 */
package com.dranelix.android.base.ui.adapter.gallery;

import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryObservableAdapterOldFactory_Factory implements Factory<GalleryObservableAdapterOldFactory> {
  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Unboxed to boolean inside get(), so a null from this provider makes get() throw
   * NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public GalleryObservableAdapterOldFactory_Factory(
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public GalleryObservableAdapterOldFactory get() {
    return newInstance(
        productDetailsFlowFactoryProvider.get(),
        contentItemByKeyFlowFactoryProvider.get(),
        countryOldAppSettingProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called on the returned
   * factory.
   */
  public static GalleryObservableAdapterOldFactory_Factory create(
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    return new GalleryObservableAdapterOldFactory_Factory(productDetailsFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, countryOldAppSettingProvider, isTabletProvider);
  }

  /**
   * Builds directly from resolved values; get() routes through here, so both paths construct the
   * object the same way.
   */
  public static GalleryObservableAdapterOldFactory newInstance(
      ProductDetailsOldFlow.Factory productDetailsFlowFactory,
      ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
      CountryOldAppSetting countryOldAppSetting, boolean isTablet) {
    return new GalleryObservableAdapterOldFactory(productDetailsFlowFactory, contentItemByKeyFlowFactory, countryOldAppSetting, isTablet);
  }
}
