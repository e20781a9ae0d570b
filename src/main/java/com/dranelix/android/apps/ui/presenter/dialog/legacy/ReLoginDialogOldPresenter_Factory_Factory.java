/*
 * Supplies ReLoginDialogOldPresenter.Factory instances to Dagger. Each get call reads one value
 * from each of the four providers and passes them to the factory's @Inject constructor. It then
 * runs the members injector on the new object before returning it. The static create method only
 * forwards to the constructor, so the class is built from the same five arguments either way.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReLoginDialogOldPresenter_Factory_Factory implements Factory<ReLoginDialogOldPresenter.Factory> {
  /**
   * Applied to every factory after construction through MembersInjectors.injectMembers.
   */
  private final MembersInjector<ReLoginDialogOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public ReLoginDialogOldPresenter_Factory_Factory(
      MembersInjector<ReLoginDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    // These asserts run only when Java assertions are enabled; without them, a null argument is
    // stored as given.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert reLoginFlowFactoryProvider != null;
    this.reLoginFlowFactoryProvider = reLoginFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public ReLoginDialogOldPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ReLoginDialogOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            reLoginFlowFactoryProvider.get(),
            accountAppSettingProvider.get()));
  }

  /**
   * Static entry point that passes all five arguments straight to the constructor.
   */
  public static Factory<ReLoginDialogOldPresenter.Factory> create(
      MembersInjector<ReLoginDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new ReLoginDialogOldPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, reLoginFlowFactoryProvider, accountAppSettingProvider);
  }
}
