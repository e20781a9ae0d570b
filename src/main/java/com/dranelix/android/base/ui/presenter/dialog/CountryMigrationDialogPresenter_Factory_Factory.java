/*
 * Provides CountryMigrationDialogPresenter.Factory instances to the dependency graph through
 * Dagger's Factory interface. create binds four providers: connectivity state, the country
 * repository, the legacy country setting and the session store. get resolves them on each call and
 * passes them to newInstance, which calls the presenter factory's injected constructor. Parameter
 * order matches that constructor throughout. A dependency added to the presenter factory therefore
 * needs a matching provider field, constructor parameter and newInstance argument here.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryMigrationDialogPresenter_Factory_Factory implements Factory<CountryMigrationDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  public CountryMigrationDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  @Override
  public CountryMigrationDialogPresenter.Factory get() {
    // All four providers are asked on every call, so each call yields a new Factory. Nothing is
    // stored between calls beyond the providers themselves.
    return newInstance(connectivityStateFlowProvider.get(), countriesRepositoryProvider.get(), countryOldAppSettingProvider.get(), appSessionStoreProvider.get());
  }

  public static CountryMigrationDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new CountryMigrationDialogPresenter_Factory_Factory(connectivityStateFlowProvider, countriesRepositoryProvider, countryOldAppSettingProvider, appSessionStoreProvider);
  }

  public static CountryMigrationDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository,
      CountryOldAppSetting countryOldAppSetting, AppSessionStore appSessionStore) {
    // Arguments go straight to the constructor in the same order they were received, with no
    // checks.
    return new CountryMigrationDialogPresenter.Factory(connectivityStateFlow, countriesRepository, countryOldAppSetting, appSessionStore);
  }
}
