/*
 * Supplies BlockingPresenter.Factory instances to a Dagger object graph. It holds one Provider for
 * each constructor argument of that factory, plus a MembersInjector. Each get() call asks fifteen
 * of the providers for a value and wraps the two country-flow providers in lazy holders. It then
 * builds a new BlockingPresenter.Factory from them and runs the members injector on it before
 * handing it back. The static create method wires the providers in, and the instance keeps them
 * unchanged for its whole life, so every later get() draws from the same sources.
 */
package com.dranelix.android.apps.ui.presenter.update;

import com.dranelix.android.apps.core.database.DatabaseHelper;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.country.CurrentCountryFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so the graph can hand this object to
 * anything that needs a Provider of BlockingPresenter.Factory and call get() whenever it wants a
 * new instance.
 */
public final class BlockingPresenter_Factory_Factory implements Factory<BlockingPresenter.Factory> {
  /**
   * Sets any injectable members on the built factory after its constructor has run. Those members
   * are therefore not yet set while the BlockingPresenter.Factory constructor executes.
   */
  private final MembersInjector<BlockingPresenter.Factory> factoryMembersInjector;

  /**
   * Every provider field is final and set once in the constructor. They are kept as providers
   * rather than values, so each get() asks them again and the bindings behind them decide whether
   * a shared or a new object comes back.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<DowntimeAppSetting> downtimeAppSettingProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Unlike the fields above, this provider and the next are never called inside get(). They are
   * wrapped in DoubleCheck.lazy, so a CountryFlow is resolved only when the built factory first
   * calls get() on the wrapper, which then caches it.
   */
  private final Provider<CountryFlow> countryFlowProvider;

  /**
   * Wrapped lazily in the same way. get() creates a new wrapper for each
   * BlockingPresenter.Factory, so the caching belongs to each built factory and is not shared
   * across get() calls.
   */
  private final Provider<CurrentCountryFlow> currentCountryFlowProvider;

  /**
   * Takes the members injector first, then the seventeen providers in the same order that get()
   * passes their values to BlockingPresenter.Factory.
   */
  public BlockingPresenter_Factory_Factory(
      MembersInjector<BlockingPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimeAppSetting> downtimeAppSettingProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<CurrentCountryFlow> currentCountryFlowProvider) {
    // The assert statements run only when Java assertions are enabled. When they are off, a null
    // argument is stored as given and surfaces later as a NullPointerException inside get().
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
    assert supportAppSettingProvider != null;
    this.supportAppSettingProvider = supportAppSettingProvider;
    assert serviceMessagesAppSettingProvider != null;
    this.serviceMessagesAppSettingProvider = serviceMessagesAppSettingProvider;
    assert clearanceEventGatedAppSettingProvider != null;
    this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;
    assert migrationAppSettingProvider != null;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    assert downtimeAppSettingProvider != null;
    this.downtimeAppSettingProvider = downtimeAppSettingProvider;
    assert configurationFlowProvider != null;
    this.configurationFlowProvider = configurationFlowProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert countryFlowProvider != null;
    this.countryFlowProvider = countryFlowProvider;
    assert currentCountryFlowProvider != null;
    this.currentCountryFlowProvider = currentCountryFlowProvider;
  }

  /**
   * Builds a new BlockingPresenter.Factory on every call and caches nothing here. Java evaluates
   * the arguments left to right, so the providers are asked in field order, from the exception
   * handler down to the database helper, before the constructor runs.
   */
  @Override
  public BlockingPresenter.Factory get() {
    // MembersInjectors.injectMembers runs factoryMembersInjector on the new object and returns
    // that same object, so the caller receives an injected factory. If any provider throws, no
    // factory is built or returned.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new BlockingPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countryOldAppSettingProvider.get(),
            countryNewAppSettingProvider.get(),
            languageOldAppSettingProvider.get(),
            languageNewAppSettingProvider.get(),
            supportAppSettingProvider.get(),
            serviceMessagesAppSettingProvider.get(),
            clearanceEventGatedAppSettingProvider.get(),
            migrationAppSettingProvider.get(),
            downtimeAppSettingProvider.get(),
            configurationFlowProvider.get(),
            countriesRepositoryProvider.get(),
            storeInfoProvider.get(),
            databaseHelperProvider.get(),
            DoubleCheck.lazy(countryFlowProvider), DoubleCheck.lazy(currentCountryFlowProvider)));
  }

  /**
   * Has the same parameter list as the constructor and only forwards its arguments, so its order
   * must keep matching the constructor's.
   */
  public static Factory<BlockingPresenter.Factory> create(
      MembersInjector<BlockingPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimeAppSetting> downtimeAppSettingProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<CurrentCountryFlow> currentCountryFlowProvider) {
    return new BlockingPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimeAppSettingProvider, configurationFlowProvider, countriesRepositoryProvider, storeInfoProvider, databaseHelperProvider, countryFlowProvider, currentCountryFlowProvider);
  }
}
