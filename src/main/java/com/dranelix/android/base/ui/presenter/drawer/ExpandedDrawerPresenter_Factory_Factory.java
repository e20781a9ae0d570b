/*
 * Supplies ExpandedDrawerPresenter.Factory to Dagger. It stores providers for the connectivity
 * flow and the adapter factory, resolves both in get(), and hands them to newInstance(), which
 * calls the Factory constructor. The static create() wraps a pair of providers in a new instance
 * of this class.
 */
package com.dranelix.android.base.ui.presenter.drawer;

import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandedDrawerPresenter_Factory_Factory implements Factory<ExpandedDrawerPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ExpandedDrawerAdapter.Factory> expandedDrawerAdapterFactoryProvider;

  public ExpandedDrawerPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExpandedDrawerAdapter.Factory> expandedDrawerAdapterFactoryProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.expandedDrawerAdapterFactoryProvider = expandedDrawerAdapterFactoryProvider;
  }

  /**
   * Both providers are queried on each get(), so every call builds a separate Factory.
   */
  @Override
  public ExpandedDrawerPresenter.Factory get() {
    return newInstance(
        connectivityStateFlowProvider.get(), expandedDrawerAdapterFactoryProvider.get());
  }

  public static ExpandedDrawerPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExpandedDrawerAdapter.Factory> expandedDrawerAdapterFactoryProvider) {
    return new ExpandedDrawerPresenter_Factory_Factory(
        connectivityStateFlowProvider, expandedDrawerAdapterFactoryProvider);
  }

  /**
   * The parameter order matches the Factory constructor; because the two types differ, a swap
   * would fail to compile.
   */
  public static ExpandedDrawerPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow, ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory) {
    return new ExpandedDrawerPresenter.Factory(connectivityStateFlow, expandedDrawerAdapterFactory);
  }
}
