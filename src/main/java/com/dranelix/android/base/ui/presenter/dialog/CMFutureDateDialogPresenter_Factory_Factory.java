/*
 * Supplies the dependency graph with a CMFutureDateDialogPresenter.Factory. That factory is built
 * from a connectivity state flow and a CMFutureDateAppSetting, each taken from a Provider. The
 * container calls create once to bind the two providers, then calls get whenever it needs a
 * factory. The static newInstance does the actual construction and can also be called directly
 * with ready values.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMFutureDateDialogPresenter_Factory_Factory implements Factory<CMFutureDateDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CMFutureDateAppSetting> cMFutureDateAppSettingProvider;

  public CMFutureDateDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CMFutureDateAppSetting> cMFutureDateAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.cMFutureDateAppSettingProvider = cMFutureDateAppSettingProvider;
  }

  @Override
  public CMFutureDateDialogPresenter.Factory get() {
    // Each call asks both providers again and builds a new Factory, so nothing is cached here.
    // Whether the two values are shared between factories depends on what the providers return.
    return newInstance(connectivityStateFlowProvider.get(), cMFutureDateAppSettingProvider.get());
  }

  public static CMFutureDateDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CMFutureDateAppSetting> cMFutureDateAppSettingProvider) {
    return new CMFutureDateDialogPresenter_Factory_Factory(connectivityStateFlowProvider, cMFutureDateAppSettingProvider);
  }

  public static CMFutureDateDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      CMFutureDateAppSetting cMFutureDateAppSetting) {
    return new CMFutureDateDialogPresenter.Factory(connectivityStateFlow, cMFutureDateAppSetting);
  }
}
