/*
 * Builds LanguageDialogPresenter.Factory objects for Dagger. The constructor stores one
 * MembersInjector and six Providers: the exception handler, the connectivity flow, the new
 * language and country settings, the country DAO and the countries repository. Each get() call
 * reads every provider once, passes the values to the Factory constructor in its parameter order,
 * and injects members into the result before returning it. create() is a static entry point to the
 * same constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LanguageDialogPresenter_Factory_Factory implements Factory<LanguageDialogPresenter.Factory> {
  /**
   * Applied to each Factory after construction, so any injected fields or methods on it are filled
   * before get() returns.
   */
  private final MembersInjector<LanguageDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  /**
   * Every provider has a distinct type, so a wrong argument order against the Factory constructor
   * is a compile error rather than a silent misbinding.
   */
  public LanguageDialogPresenter_Factory_Factory(
      MembersInjector<LanguageDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider) {
    // These checks are active only with assertions enabled. Without them, a null provider is
    // stored and fails when get() first dereferences it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert countryDaoProvider != null;
    this.countryDaoProvider = countryDaoProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public LanguageDialogPresenter.Factory get() {
    // Each call creates a new Factory and requests the language setting, country setting, DAO and
    // repository in that order. Whether those values are shared across calls depends on the
    // scoping of the providers. injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new LanguageDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            languageNewAppSettingProvider.get(),
            countryNewAppSettingProvider.get(),
            countryDaoProvider.get(),
            countriesRepositoryProvider.get()));
  }

  /**
   * Forwards all seven arguments unchanged and in the same order to the constructor, giving the
   * same result as calling it directly.
   */
  public static Factory<LanguageDialogPresenter.Factory> create(
      MembersInjector<LanguageDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider) {
    return new LanguageDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        languageNewAppSettingProvider,
        countryNewAppSettingProvider,
        countryDaoProvider,
        countriesRepositoryProvider);
  }
}
