/*
 * Dagger factory for DesignerOldPresenter.Factory: each get() resolves both providers and passes
 * the resulting adapter factory and connectivity flow to a new presenter Factory. create wraps the
 * providers for use inside the component, while newInstance builds a Factory directly from values
 * already resolved. The argument order, adapter factory before connectivity flow, matches the
 * Factory's @Inject constructor.
 */
package com.dranelix.android.base.ui.designer.legacy.presenter;

import com.dranelix.android.base.ui.designer.legacy.adapter.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerOldPresenter_Factory_Factory implements Factory<DesignerOldPresenter.Factory> {
  private final Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public DesignerOldPresenter_Factory_Factory(
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  public static DesignerOldPresenter_Factory_Factory create(
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new DesignerOldPresenter_Factory_Factory(adapterFactoryProvider, connectivityStateFlowProvider);
  }

  public static DesignerOldPresenter.Factory newInstance(
      PinnedHeaderDesignerAdapter.Factory adapterFactory,
      ConnectivityStateFlow connectivityStateFlow) {
    return new DesignerOldPresenter.Factory(adapterFactory, connectivityStateFlow);
  }

  @Override
  public DesignerOldPresenter.Factory get() {
    // Both providers are queried on every get(), so each presenter Factory receives whatever
    // instances their bindings return at that moment.
    return newInstance(adapterFactoryProvider.get(), connectivityStateFlowProvider.get());
  }
}
