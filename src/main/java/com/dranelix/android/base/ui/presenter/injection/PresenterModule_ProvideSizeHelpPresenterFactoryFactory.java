/*
 * Supplies a SizeHelpPresenter.Factory to Dagger. get() resolves the ConnectivityStateFlow
 * provider and passes the flow, with the PresenterModule, to the module's
 * provideSizeHelpPresenterFactory via a static method that rejects a null result.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.product_details.legacy.SizeHelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSizeHelpPresenterFactoryFactory implements Factory<SizeHelpPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Only records the references; the flow is not obtained until get().
   */
  public PresenterModule_ProvideSizeHelpPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  /**
   * Resolves the provider and calls the module anew each time; nothing is cached.
   */
  @Override
  public SizeHelpPresenter.Factory get() {
    return provideSizeHelpPresenterFactory(module, connectivityStateFlowProvider.get());
  }

  public static PresenterModule_ProvideSizeHelpPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new PresenterModule_ProvideSizeHelpPresenterFactoryFactory(module, connectivityStateFlowProvider);
  }

  public static SizeHelpPresenter.Factory provideSizeHelpPresenterFactory(PresenterModule module,
      ConnectivityStateFlow connectivityStateFlow) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSizeHelpPresenterFactory(connectivityStateFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
