/*
 * Supplies GalleryObservableAdapterNewFactory instances through Dagger's Factory interface. It
 * keeps one Provider for each constructor argument. On each get() it reads every provider and
 * passes the six values, in order, to a new instance. The static create method is the entry point
 * and does the same as calling the constructor.
 */
package com.dranelix.android.apps.ui.adapter.gallery;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.apps.ui.flow.product.ProductFilteredFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryObservableAdapterNewFactory_Factory implements Factory<GalleryObservableAdapterNewFactory> {
  private final Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<EventsFlow> eventsFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Supplies the tablet flag. Its value is read again on every get() rather than captured once.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Each assert runs only when Java assertions are enabled. Otherwise a null provider is stored as
   * is and fails with NullPointerException at the first get().
   */
  public GalleryObservableAdapterNewFactory_Factory(
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert productFilteredFlowFactoryProvider != null;
    this.productFilteredFlowFactoryProvider = productFilteredFlowFactoryProvider;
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
   * Builds a new instance on every call. Whether the flows and settings behind it are shared is up
   * to each provider's scope, not this class. The argument order must match the target
   * constructor's parameter order.
   */
  @Override
  public GalleryObservableAdapterNewFactory get() {
    return new GalleryObservableAdapterNewFactory(
        productDetailsFlowFactoryProvider.get(),
        productFilteredFlowFactoryProvider.get(),
        contentItemByKeyFlowFactoryProvider.get(),
        eventsFlowProvider.get(),
        countryOldAppSettingProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static form that needs no instance and keeps the same rules as the constructor.
   */
  public static Factory<GalleryObservableAdapterNewFactory> create(
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ProductFilteredFlow.Factory> productFilteredFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new GalleryObservableAdapterNewFactory_Factory(
        productDetailsFlowFactoryProvider,
        productFilteredFlowFactoryProvider,
        contentItemByKeyFlowFactoryProvider,
        eventsFlowProvider,
        countryOldAppSettingProvider,
        isTabletProvider);
  }
}
