/*
 * Supplies a GalleryObservableAdapterFactory for dependency injection, holding one Provider for
 * each constructor argument. Each get() call asks every Provider for its value and builds a new
 * factory, so instances are not cached here.
 */
package com.dranelix.android.apps.ui.adapter.gallery;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.event.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryObservableAdapterFactory_Factory implements Factory<GalleryObservableAdapterFactory> {
  private final Provider<ProductDetailsFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<EventsFlow> eventsFlowProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  private final Provider<Boolean> isTabletProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled; with assertions disabled, a
   * null provider is stored and fails later in get().
   */
  public GalleryObservableAdapterFactory_Factory(
      Provider<ProductDetailsFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert contentItemByKeyFlowFactoryProvider != null;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    assert eventsFlowProvider != null;
    this.eventsFlowProvider = eventsFlowProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public GalleryObservableAdapterFactory get() {
    // The arguments follow the constructor's order, and the Boolean from isTabletProvider is
    // unboxed into the boolean parameter.
    return new GalleryObservableAdapterFactory(productDetailsFlowFactoryProvider.get(), contentItemByKeyFlowFactoryProvider.get(), eventsFlowProvider.get(), countryAppSettingProvider.get(), isTabletProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<GalleryObservableAdapterFactory> create(
      Provider<ProductDetailsFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<Boolean> isTabletProvider) {  
    return new GalleryObservableAdapterFactory_Factory(productDetailsFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, eventsFlowProvider, countryAppSettingProvider, isTabletProvider);
  }
}
