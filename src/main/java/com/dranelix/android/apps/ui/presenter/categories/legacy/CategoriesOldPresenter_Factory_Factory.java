/*
 * Builds CategoriesOldPresenter.Factory for dagger from its four constructor dependencies and then
 * completes it with the members injector. The constructor checks each provider with assert and
 * stores it. get reads each provider in the order the Factory constructor takes them and returns
 * the injected instance. The static create builds this provider from the same five arguments.
 */
package com.dranelix.android.apps.ui.presenter.categories.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoriesOldPresenter_Factory_Factory implements Factory<CategoriesOldPresenter.Factory> {
  /**
   * Runs on each Factory after construction in get, covering any injected fields or methods the
   * Factory declares.
   */
  private final MembersInjector<CategoriesOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesOldAdapter.Factory> categoriesAdapterFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public CategoriesOldPresenter_Factory_Factory(
      MembersInjector<CategoriesOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // Because these are assert statements, they only check for null when assertions are enabled; a
    // null provider otherwise fails with NullPointerException inside get.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert categoriesAdapterFactoryProvider != null;
    this.categoriesAdapterFactoryProvider = categoriesAdapterFactoryProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  /**
   * Every call creates a separate Factory and queries all four providers anew; sharing of the
   * returned objects is decided by their bindings.
   */
  @Override
  public CategoriesOldPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CategoriesOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesAdapterFactoryProvider.get(),
            countryOldAppSettingProvider.get()));
  }

  /**
   * Static entry point returning a new provider built from the given members injector and four
   * providers.
   */
  public static Factory<CategoriesOldPresenter.Factory> create(
      MembersInjector<CategoriesOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new CategoriesOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        categoriesAdapterFactoryProvider,
        countryOldAppSettingProvider);
  }
}
