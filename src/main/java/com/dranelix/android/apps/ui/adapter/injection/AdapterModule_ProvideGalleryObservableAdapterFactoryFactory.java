/*
 * Adapts AdapterModule.provideGalleryObservableAdapterFactory to dagger's Factory interface. It
 * stores the module with one provider per method parameter. Each get() resolves all five values
 * and calls the module method again, with no caching in this class.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideGalleryObservableAdapterFactoryFactory implements Factory<GalleryObservableAdapterOldFactory> {
  private final AdapterModule module;
  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;
  private final Provider<EventsFlow> eventsFlowProvider;
  private final Provider<ContentItemByKeyFlow.Factory> contentFlowProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  /**
   * Holds a boxed Boolean for the tablet flag. get() unboxes it into the module's boolean
   * parameter, so a null value would throw NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  public AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(AdapterModule module,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<ContentItemByKeyFlow.Factory> contentFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert eventsFlowProvider != null;
    this.eventsFlowProvider = eventsFlowProvider;
    assert contentFlowProvider != null;
    this.contentFlowProvider = contentFlowProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public GalleryObservableAdapterOldFactory get() {
    // Arguments follow the module method's parameter order, with events before content, and the
    // module reorders them for the GalleryObservableAdapterOldFactory constructor. Providers are
    // asked left to right, ending with the tablet flag.
    return Preconditions.checkNotNull(
        module.provideGalleryObservableAdapterFactory(
            productDetailsFlowFactoryProvider.get(),
            eventsFlowProvider.get(),
            contentFlowProvider.get(),
            countryOldAppSettingProvider.get(),
            isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryObservableAdapterOldFactory> create(AdapterModule module,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<EventsFlow> eventsFlowProvider,
      Provider<ContentItemByKeyFlow.Factory> contentFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    // Static helper with the same argument order as the constructor; every provider has a distinct
    // generic type, so a swapped pair fails to compile.
    return new AdapterModule_ProvideGalleryObservableAdapterFactoryFactory(module, productDetailsFlowFactoryProvider, eventsFlowProvider, contentFlowProvider, countryOldAppSettingProvider, isTabletProvider);
  }
}
