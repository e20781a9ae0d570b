/*
 * Dagger factory that supplies EventsOldPresenter.Factory instances. It keeps one Provider for
 * each constructor argument, and get() reads each provider and passes the values to newInstance.
 * The static create method wraps a set of providers, and newInstance builds a Factory directly
 * from the values it is given.
 */
package com.dranelix.android.base.ui.presenter.event.legacy;

import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.RefreshEventSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsOldPresenter_Factory_Factory implements Factory<EventsOldPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<EventsOldAdapter.Factory> adapterFactoryProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<Brand> brandProvider;

  public EventsOldPresenter_Factory_Factory(Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventsOldAdapter.Factory> adapterFactoryProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<Brand> brandProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.refreshEventSettingProvider = refreshEventSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public EventsOldPresenter.Factory get() {
    // Each call to get() reads all four providers again and returns a new Factory, so no instance
    // is cached here.
    return newInstance(connectivityStateFlowProvider.get(), adapterFactoryProvider.get(), refreshEventSettingProvider.get(), brandProvider.get());
  }

  public static EventsOldPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventsOldAdapter.Factory> adapterFactoryProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<Brand> brandProvider) {
    return new EventsOldPresenter_Factory_Factory(connectivityStateFlowProvider, adapterFactoryProvider, refreshEventSettingProvider, brandProvider);
  }

  /**
   * Passes the arguments straight to the EventsOldPresenter.Factory constructor in the same order.
   */
  public static EventsOldPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      EventsOldAdapter.Factory adapterFactory, RefreshEventSetting refreshEventSetting, Brand brand) {
    return new EventsOldPresenter.Factory(connectivityStateFlow, adapterFactory, refreshEventSetting, brand);
  }
}
