/*
 * Supplies SizeChartPresenter.Factory instances to Dagger from an exception handler provider and a
 * connectivity state provider. get reads both providers on every call, builds a new Factory with
 * those values, and runs the members injector on it before returning it. create is a static
 * shortcut to the constructor, and no Factory is cached between calls.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.lang.Thread.UncaughtExceptionHandler;

import javax.inject.Provider;

public final class SizeChartPresenter_Factory_Factory
    implements Factory<SizeChartPresenter.Factory> {
  /**
   * Fills the injectable members of each new Factory after its constructor has run.
   */
  private final MembersInjector<SizeChartPresenter.Factory> factoryMembersInjector;

  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public SizeChartPresenter_Factory_Factory(
      MembersInjector<SizeChartPresenter.Factory> factoryMembersInjector,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider fails later, inside get.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public SizeChartPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SizeChartPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  /**
   * Returns the new object typed as the Dagger Factory interface, so callers see only get.
   */
  public static Factory<SizeChartPresenter.Factory> create(
      MembersInjector<SizeChartPresenter.Factory> factoryMembersInjector,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new SizeChartPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
