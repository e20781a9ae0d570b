/*
 * Builds GalleryObservableAdapterNewFactory objects for Dagger's object graph from five providers:
 * three flow factories, the country setting and a tablet flag. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider in declaration order and hands them to newInstance(). newInstance() calls the
 * constructor directly, so every get() returns a new GalleryObservableAdapterNewFactory rather
 * than a shared one.
 */
package com.dranelix.android.base.ui.adapter.gallery;

import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.base.ui.flow.product.ProductFilteredFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryObservableAdapterNewFactory_Factory implements Factory<GalleryObservableAdapterNewFactory> {
  private final Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Boxed flag that get() unboxes into newInstance()'s boolean parameter, so this provider must
   * not yield null or get() throws NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public GalleryObservableAdapterNewFactory_Factory(
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    this.productFilteredFlowFactoryProvider = productFilteredFlowFactoryProvider;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public GalleryObservableAdapterNewFactory get() {
    // Each provider is asked once per call, so a provider that makes new objects gives each built
    // factory its own dependencies; the argument order must match newInstance()'s parameter list.
    return newInstance(
        productDetailsFlowFactoryProvider.get(),
        productFilteredFlowFactoryProvider.get(),
        contentItemByKeyFlowFactoryProvider.get(),
        countryOldAppSettingProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs on the returned factory.
   */
  public static GalleryObservableAdapterNewFactory_Factory create(
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    return new GalleryObservableAdapterNewFactory_Factory(productDetailsFlowFactoryProvider, productFilteredFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, countryOldAppSettingProvider, isTabletProvider);
  }

  /**
   * Static path that skips providers, for callers already holding the resolved dependencies; it
   * adds no null checks of its own.
   */
  public static GalleryObservableAdapterNewFactory newInstance(
      ProductDetailsNewFlow.Factory productDetailsFlowFactory,
      ProductFilteredFlow.Factory productFilteredFlowFactory,
      ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
      CountryOldAppSetting countryOldAppSetting, boolean isTablet) {
    return new GalleryObservableAdapterNewFactory(productDetailsFlowFactory, productFilteredFlowFactory, contentItemByKeyFlowFactory, countryOldAppSetting, isTablet);
  }
}
