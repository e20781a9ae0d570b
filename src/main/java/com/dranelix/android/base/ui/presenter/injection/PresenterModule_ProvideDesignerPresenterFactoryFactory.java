/*
 * Supplies the designer presenter's factory by taking a pinned-header adapter factory and a
 * connectivity state flow from their providers. It passes them to the module's
 * provideDesignerPresenterFactory and rejects a null result.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.designer.legacy.DesignerOldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideDesignerPresenterFactoryFactory implements Factory<DesignerOldPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public PresenterModule_ProvideDesignerPresenterFactoryFactory(PresenterModule module,
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // Stored as given without null checks, so a null module or provider fails only once get runs.
    this.module = module;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public DesignerOldPresenter.Factory get() {
    // Both providers are queried on every call, the adapter factory first, and the module method
    // runs again each time, so nothing is cached.
    return provideDesignerPresenterFactory(module, adapterFactoryProvider.get(), connectivityStateFlowProvider.get());
  }

  public static PresenterModule_ProvideDesignerPresenterFactoryFactory create(PresenterModule module,
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // Static counterpart of the constructor. Arguments are positional, with the module first.
    return new PresenterModule_ProvideDesignerPresenterFactoryFactory(module, adapterFactoryProvider, connectivityStateFlowProvider);
  }

  public static DesignerOldPresenter.Factory provideDesignerPresenterFactory(PresenterModule module,
      PinnedHeaderDesignerAdapter.Factory adapterFactory,
      ConnectivityStateFlow connectivityStateFlow) {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(module.provideDesignerPresenterFactory(adapterFactory, connectivityStateFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
