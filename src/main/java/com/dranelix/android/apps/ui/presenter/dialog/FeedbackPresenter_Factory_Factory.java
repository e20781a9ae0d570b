/*
 * Builds FeedbackPresenter.Factory objects for Dagger. It stores one MembersInjector and six
 * Providers: the exception handler, the connectivity flow, and the legacy and new country and
 * language settings. Each get() call reads every provider once, builds a new Factory with those
 * values in the constructor's order, and injects its members before returning it. create() is a
 * static entry point that leads to the same constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory_Factory implements Factory<FeedbackPresenter.Factory> {
  /**
   * Member injection runs on each new Factory after its constructor has filled the setting fields.
   */
  private final MembersInjector<FeedbackPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Both the legacy and the new setting providers are always required, even though
   * FeedbackPresenter reads only one of each pair per call, depending on LegacyApiUtils.
   */
  public FeedbackPresenter_Factory_Factory(
      MembersInjector<FeedbackPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    // The asserts guard against null providers only when assertions are enabled. Otherwise a null
    // is kept and fails on the first get().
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
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public FeedbackPresenter.Factory get() {
    // Nothing is cached: each call constructs a new Factory and asks all six providers for values.
    // Country settings come before language settings, and old comes before new within each pair,
    // matching the Factory constructor.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new FeedbackPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countryOldAppSettingProvider.get(),
            countryNewAppSettingProvider.get(),
            languageOldAppSettingProvider.get(),
            languageNewAppSettingProvider.get()));
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so the result behaves the
   * same as a directly constructed instance.
   */
  public static Factory<FeedbackPresenter.Factory> create(
      MembersInjector<FeedbackPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new FeedbackPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countryOldAppSettingProvider,
        countryNewAppSettingProvider,
        languageOldAppSettingProvider,
        languageNewAppSettingProvider);
  }
}
