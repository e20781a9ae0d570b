/*
 * Supplies GalleryObservableAdapterOldFactory instances through Dagger's Factory interface. It
 * holds five providers, one for each constructor argument. On each get() it reads them all and
 * passes the values, in order, to a new instance.
 */
package com.dranelix.android.apps.ui.adapter.gallery;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryObservableAdapterOldFactory_Factory implements Factory<GalleryObservableAdapterOldFactory> {
  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<EventsFlow> eventsFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<Boolean> isTabletProvider;

  /**
   * The asserts take effect only when Java assertions are enabled. Otherwise a null provider is
   * kept and fails with NullPointerException on the first get().
   */
  public GalleryObservableAdapterOldFactory_Factory(
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert contentItemByKeyFlowFactoryProvider != null;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    assert eventsFlowProvider != null;
    this.eventsFlowProvider = eventsFlowProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Builds a new instance on every call, reading each provider afresh. The argument order must
   * match the target constructor.
   */
  @Override
  public GalleryObservableAdapterOldFactory get() {
    return new GalleryObservableAdapterOldFactory(
        productDetailsFlowFactoryProvider.get(),
        contentItemByKeyFlowFactoryProvider.get(),
        eventsFlowProvider.get(),
        countryOldAppSettingProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<GalleryObservableAdapterOldFactory> create(
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new GalleryObservableAdapterOldFactory_Factory(
        productDetailsFlowFactoryProvider,
        contentItemByKeyFlowFactoryProvider,
        eventsFlowProvider,
        countryOldAppSettingProvider,
        isTabletProvider);
  }
}
