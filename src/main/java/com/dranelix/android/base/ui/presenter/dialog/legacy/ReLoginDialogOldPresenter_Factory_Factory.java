/*
 * Builds ReLoginDialogOldPresenter.Factory for Dagger from three providers. get() takes one value
 * from each provider and passes them to newInstance(), which calls the Factory's @Inject
 * constructor. The static create() wraps a set of providers in a new instance of this class, and
 * newInstance() lets callers that already hold resolved values build the Factory directly.
 */
package com.dranelix.android.base.ui.presenter.dialog.legacy;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLoginDialogOldPresenter_Factory_Factory implements Factory<ReLoginDialogOldPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public ReLoginDialogOldPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.reLoginFlowFactoryProvider = reLoginFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  /**
   * The providers are queried on every call, so each call returns a new Factory; whether the
   * dependencies inside it are shared depends on how each provider is scoped.
   */
  @Override
  public ReLoginDialogOldPresenter.Factory get() {
    return newInstance(
        connectivityStateFlowProvider.get(),
        reLoginFlowFactoryProvider.get(),
        accountAppSettingProvider.get());
  }

  public static ReLoginDialogOldPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new ReLoginDialogOldPresenter_Factory_Factory(
        connectivityStateFlowProvider, reLoginFlowFactoryProvider, accountAppSettingProvider);
  }

  /**
   * The arguments pass through in the constructor's order: connectivity flow, flow factory, then
   * account setting.
   */
  public static ReLoginDialogOldPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow, LoginSubjectUiFlow.Factory reLoginFlowFactory, AccountAppSetting accountAppSetting) {
    return new ReLoginDialogOldPresenter.Factory(connectivityStateFlow, reLoginFlowFactory, accountAppSetting);
  }
}
