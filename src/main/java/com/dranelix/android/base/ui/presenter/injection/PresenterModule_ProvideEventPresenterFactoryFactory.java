/*
 * Supplies the events presenter's factory by resolving a connectivity state flow, an events
 * adapter factory, a refresh-event setting and a Brand, then passing them to the module's
 * provideEventPresenterFactory. get resolves the four providers once per call, in declaration
 * order, and hands off to the static method, which throws instead of returning null.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.event.legacy.EventsOldPresenter;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.RefreshEventSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideEventPresenterFactoryFactory implements Factory<EventsOldPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<EventsOldAdapter.Factory> adapterFactoryProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  /**
   * Provides the Brand value forwarded as the module method's last argument.
   */
  private final Provider<Brand> brandProvider;

  public PresenterModule_ProvideEventPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventsOldAdapter.Factory> adapterFactoryProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<Brand> brandProvider) {
    // No null checks are made here, so a null provider only fails when get calls it.
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.refreshEventSettingProvider = refreshEventSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public EventsOldPresenter.Factory get() {
    // If a provider throws, those after it are not queried and the module is not invoked. For
    // example, a failure in adapterFactoryProvider skips refreshEventSettingProvider and
    // brandProvider.
    return provideEventPresenterFactory(module, connectivityStateFlowProvider.get(), adapterFactoryProvider.get(), refreshEventSettingProvider.get(), brandProvider.get());
  }

  public static PresenterModule_ProvideEventPresenterFactoryFactory create(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventsOldAdapter.Factory> adapterFactoryProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<Brand> brandProvider) {
    // Same as the constructor, with the four providers in this positional order.
    return new PresenterModule_ProvideEventPresenterFactoryFactory(module, connectivityStateFlowProvider, adapterFactoryProvider, refreshEventSettingProvider, brandProvider);
  }

  public static EventsOldPresenter.Factory provideEventPresenterFactory(PresenterModule module,
      ConnectivityStateFlow connectivityStateFlow, EventsOldAdapter.Factory adapterFactory,
      RefreshEventSetting refreshEventSetting, Brand brand) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEventPresenterFactory(connectivityStateFlow, adapterFactory, refreshEventSetting, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
