/*
 * Dagger Factory that supplies CategoriesPresenter.Factory instances. It keeps one Provider per
 * constructor argument plus a MembersInjector. On each get() call, it asks every provider for a
 * value, calls the factory's constructor and then runs member injection on the new object. The
 * static create method builds this factory from those dependencies.
 */
package com.dranelix.android.apps.ui.presenter.categories;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.ui.adapter.categories.CategoriesAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory_Factory implements Factory<CategoriesPresenter.Factory> {
  private final MembersInjector<CategoriesPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
  private final Provider<CategoriesAdapter.Factory> categoriesAdapterFactoryProvider;
  private final Provider<CountryAppSetting> countryAppSettingProvider;

  public CategoriesPresenter_Factory_Factory(
      MembersInjector<CategoriesPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and only fails later in get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert categoriesAdapterFactoryProvider != null;
    this.categoriesAdapterFactoryProvider = categoriesAdapterFactoryProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  @Override
  public CategoriesPresenter.Factory get() {
    // Each call constructs a new CategoriesPresenter.Factory from fresh provider values, then
    // passes it to the members injector, which returns the injected instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CategoriesPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesAdapterFactoryProvider.get(),
            countryAppSettingProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers. No provider is queried until
   * get() is called.
   */
  public static Factory<CategoriesPresenter.Factory> create(
      MembersInjector<CategoriesPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {
    return new CategoriesPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        categoriesAdapterFactoryProvider,
        countryAppSettingProvider);
  }
}
