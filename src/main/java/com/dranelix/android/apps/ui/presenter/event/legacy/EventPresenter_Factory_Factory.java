/*
 * Supplies EventPresenter.Factory instances for Dagger. Each get call takes one value from each of
 * the five providers and passes them to the Factory's injected constructor. It then runs the
 * members injector on the new object and returns it. The static create method builds the same
 * object as the constructor.
 */
package com.dranelix.android.apps.ui.presenter.event.legacy;

import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventPresenter_Factory_Factory implements Factory<EventPresenter.Factory> {
  /**
   * Applied after construction to fill any members of the Factory that are injected outside its
   * constructor.
   */
  private final MembersInjector<EventPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<EventAdapter.Factory> adapterFactoryProvider;

  private final Provider<LinkObservables> linkObservablesProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  public EventPresenter_Factory_Factory(
      MembersInjector<EventPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventAdapter.Factory> adapterFactoryProvider,
      Provider<LinkObservables> linkObservablesProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is only
    // noticed when get calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert adapterFactoryProvider != null;
    this.adapterFactoryProvider = adapterFactoryProvider;
    assert linkObservablesProvider != null;
    this.linkObservablesProvider = linkObservablesProvider;
    assert refreshEventSettingProvider != null;
    this.refreshEventSettingProvider = refreshEventSettingProvider;
  }

  @Override
  public EventPresenter.Factory get() {
    // Nothing is cached: every get builds a new Factory and asks every provider again, in
    // constructor parameter order.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new EventPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            adapterFactoryProvider.get(),
            linkObservablesProvider.get(),
            refreshEventSettingProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as the Dagger Factory interface.
   */
  public static Factory<EventPresenter.Factory> create(
      MembersInjector<EventPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EventAdapter.Factory> adapterFactoryProvider,
      Provider<LinkObservables> linkObservablesProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider) {
    return new EventPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        adapterFactoryProvider,
        linkObservablesProvider,
        refreshEventSettingProvider);
  }
}
