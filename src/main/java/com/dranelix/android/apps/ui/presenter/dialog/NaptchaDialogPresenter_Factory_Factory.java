/*
 * Supplies NaptchaDialogPresenter.Factory to Dagger. One provider is kept for each of the
 * factory's five constructor arguments, plus a members injector for the finished factory. On each
 * get it asks every provider for a value, calls the constructor with them and passes the result
 * through the members injector. Whether those values are shared or new on each get depends on how
 * the providers are bound, not on this class. The static create method is a plain wrapper around
 * the constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NaptchaDialogPresenter_Factory_Factory
    implements Factory<NaptchaDialogPresenter.Factory> {
  private final MembersInjector<NaptchaDialogPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
  private final Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider;
  private final Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider;
  private final Provider<LanguageNewAppSetting> languageAppSettingProvider;

  public NaptchaDialogPresenter_Factory_Factory(
      MembersInjector<NaptchaDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider) {
    // Each argument is asserted non-null before being stored. These checks run only when the JVM
    // has assertions enabled; otherwise a null is kept and fails at the first get.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert naptchaGetFlowFactoryProvider != null;
    this.naptchaGetFlowFactoryProvider = naptchaGetFlowFactoryProvider;
    assert naptchaVerifyFlowFactoryProvider != null;
    this.naptchaVerifyFlowFactoryProvider = naptchaVerifyFlowFactoryProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
  }

  @Override
  public NaptchaDialogPresenter.Factory get() {
    // Provider values follow the Factory constructor's order: exception handler, connectivity
    // flow, challenge-fetch flow factory, verify flow factory, then language setting. Swapping two
    // providers of different types would not compile, which keeps this order tied to the
    // constructor.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new NaptchaDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            naptchaGetFlowFactoryProvider.get(),
            naptchaVerifyFlowFactoryProvider.get(),
            languageAppSettingProvider.get()));
  }

  /**
   * Static entry point that takes the same six arguments as the constructor and only forwards
   * them.
   */
  public static Factory<NaptchaDialogPresenter.Factory> create(
      MembersInjector<NaptchaDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider) {
    return new NaptchaDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        naptchaGetFlowFactoryProvider,
        naptchaVerifyFlowFactoryProvider,
        languageAppSettingProvider);
  }
}
