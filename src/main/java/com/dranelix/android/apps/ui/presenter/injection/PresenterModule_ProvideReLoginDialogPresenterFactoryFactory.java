/*
 * Supplies ReLoginDialogOldPresenter.Factory objects: on each get() it asks four stored providers
 * for values and passes them, with no caching, to
 * PresenterModule.provideReLoginDialogPresenterFactory.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideReLoginDialogPresenterFactoryFactory implements Factory<ReLoginDialogOldPresenter.Factory> {
  /**
   * The same module instance serves every get(), so any state it keeps is shared between calls.
   */
  private final PresenterModule module;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public PresenterModule_ProvideReLoginDialogPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert reLoginFlowFactoryProvider != null;
    this.reLoginFlowFactoryProvider = reLoginFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  /**
   * Providers are queried left to right in parameter order on every call, and a null result from
   * the module makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override 
  public ReLoginDialogOldPresenter.Factory get() {  
    return Preconditions.checkNotNull(module.provideReLoginDialogPresenterFactory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), reLoginFlowFactoryProvider.get(), accountAppSettingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Equivalent to the constructor; returns the instance as the Factory interface, keeping argument
   * order.
   */
  public static Factory<ReLoginDialogOldPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<LoginSubjectUiFlow.Factory> reLoginFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider) {  
    return new PresenterModule_ProvideReLoginDialogPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, reLoginFlowFactoryProvider, accountAppSettingProvider);
  }
}
