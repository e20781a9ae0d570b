/*
 * Supplies the expanded drawer presenter's factory by resolving a connectivity state flow and an
 * expanded drawer adapter factory and passing them to the module's
 * provideExpandedDrawerPresenterFactory. Each get call re-queries both providers and runs the
 * module method again, and the static helper rejects a null result.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.drawer.ExpandedDrawerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideExpandedDrawerPresenterFactoryFactory implements Factory<ExpandedDrawerPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ExpandedDrawerAdapter.Factory> expandedAdapterFactoryProvider;

  public PresenterModule_ProvideExpandedDrawerPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExpandedDrawerAdapter.Factory> expandedAdapterFactoryProvider) {
    // Stored without null checks, so a null provider or module fails only once get runs.
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.expandedAdapterFactoryProvider = expandedAdapterFactoryProvider;
  }

  @Override
  public ExpandedDrawerPresenter.Factory get() {
    return provideExpandedDrawerPresenterFactory(module, connectivityStateFlowProvider.get(), expandedAdapterFactoryProvider.get());
  }

  public static PresenterModule_ProvideExpandedDrawerPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExpandedDrawerAdapter.Factory> expandedAdapterFactoryProvider) {
    // Static counterpart of the constructor, taking the module and both providers in the same
    // positional order.
    return new PresenterModule_ProvideExpandedDrawerPresenterFactoryFactory(module, connectivityStateFlowProvider, expandedAdapterFactoryProvider);
  }

  public static ExpandedDrawerPresenter.Factory provideExpandedDrawerPresenterFactory(
      PresenterModule module, ConnectivityStateFlow connectivityStateFlow,
      ExpandedDrawerAdapter.Factory expandedAdapterFactory) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(module.provideExpandedDrawerPresenterFactory(connectivityStateFlow, expandedAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
