/*
 * Supplies a ReLoginDialogOldPresenter.Factory to Dagger. get() resolves the connectivity flow,
 * the LoginSubjectUiFlow.Factory and the AccountAppSetting from their providers. It hands them,
 * with the PresenterModule, to the module's provideReLoginDialogPresenterFactory through the
 * static method of the same name, which rejects a null result. Construction only stores the
 * providers, so nothing is resolved before get().
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideReLoginDialogPresenterFactoryFactory implements Factory<ReLoginDialogOldPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Supplies a LoginSubjectUiFlow.Factory, passed to the module as its second argument.
   */
  private final Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public PresenterModule_ProvideReLoginDialogPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.reLoginFlowFactoryProvider = reLoginFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  /**
   * Each call resolves the three providers in order and runs the module method anew; no result is
   * kept between calls.
   */
  @Override
  public ReLoginDialogOldPresenter.Factory get() {
    return provideReLoginDialogPresenterFactory(module, connectivityStateFlowProvider.get(), reLoginFlowFactoryProvider.get(), accountAppSettingProvider.get());
  }

  /**
   * Wraps the providers in a new instance without resolving any of them.
   */
  public static PresenterModule_ProvideReLoginDialogPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new PresenterModule_ProvideReLoginDialogPresenterFactoryFactory(module, connectivityStateFlowProvider, reLoginFlowFactoryProvider, accountAppSettingProvider);
  }

  public static ReLoginDialogOldPresenter.Factory provideReLoginDialogPresenterFactory(
      PresenterModule module, ConnectivityStateFlow connectivityStateFlow,
      LoginSubjectUiFlow.Factory reLoginFlowFactory, AccountAppSetting accountAppSetting) {
    // A null from the module becomes a NullPointerException with this message; any other value is
    // returned as is.
    return Preconditions.checkNotNull(module.provideReLoginDialogPresenterFactory(connectivityStateFlow, reLoginFlowFactory, accountAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
