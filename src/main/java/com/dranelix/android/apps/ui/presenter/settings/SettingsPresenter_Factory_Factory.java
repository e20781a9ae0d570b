/*
 * Supplies a Dagger provider for SettingsPresenter.Factory. It stores a members injector and eight
 * dependency providers, and on each get it resolves every provider, passes the results to the
 * SettingsPresenter.Factory constructor in order, and applies member injection to the new object
 * before returning it. Nothing is resolved until get is called.
 */
package com.dranelix.android.apps.ui.presenter.settings;

import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory_Factory
    implements Factory<SettingsPresenter.Factory> {
  /**
   * Runs any member injection that SettingsPresenter.Factory declares, after its constructor has
   * run.
   */
  private final MembersInjector<SettingsPresenter.Factory> factoryMembersInjector;

  /**
   * The eight provider fields map one-to-one, in order, to the parameters of the
   * SettingsPresenter.Factory constructor.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  /**
   * Stores the arguments without calling any of them. The null checks only run when assertions are
   * enabled, so otherwise a null provider is only found when get dereferences it.
   */
  public SettingsPresenter_Factory_Factory(
      MembersInjector<SettingsPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider, 
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, 
      Provider<CountryNewAppSetting> countryNewAppSettingProvider, 
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider, 
      Provider<EnvironmentAppSetting> environmentAppSettingProvider, 
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider, 
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider) {
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert approxPriceAppSettingProvider != null;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    assert environmentAppSettingProvider != null;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    assert countryChangedStateFlowProvider != null;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
    assert languageChangedStateFlowProvider != null;
    this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
  }

  /**
   * The arguments are evaluated left to right, so the exception handler provider is called first
   * and the language flow provider last. Each call returns a new SettingsPresenter.Factory, and
   * the provider scopes decide whether its dependencies are shared with earlier results. Injected
   * members are set only after construction finishes.
   */
  @Override
  public SettingsPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SettingsPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countryOldAppSettingProvider.get(),
            countryNewAppSettingProvider.get(),
            approxPriceAppSettingProvider.get(),
            environmentAppSettingProvider.get(),
            countryChangedStateFlowProvider.get(),
            languageChangedStateFlowProvider.get()));
  }

  /**
   * Static wrapper over the constructor with the same parameter order. It returns the instance as
   * the Factory interface so callers do not depend on this concrete type.
   */
  public static Factory<SettingsPresenter.Factory> create(
      MembersInjector<SettingsPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider, 
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, 
      Provider<CountryNewAppSetting> countryNewAppSettingProvider, 
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider, 
      Provider<EnvironmentAppSetting> environmentAppSettingProvider, 
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider, 
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider) {  
    return new SettingsPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countryOldAppSettingProvider,
        countryNewAppSettingProvider,
        approxPriceAppSettingProvider,
        environmentAppSettingProvider,
        countryChangedStateFlowProvider,
        languageChangedStateFlowProvider);
  }
}
