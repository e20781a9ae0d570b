/*
 * Produces ChangeCountryToOrderReturnDialogPresenter.Factory instances for the dependency graph
 * through Dagger's Factory interface. create wraps three providers: connectivity state, the
 * country repository and the dependency refresher. get resolves all three on each call and passes
 * them to newInstance, which calls the presenter factory's constructor. The argument order in
 * newInstance matches that constructor. A new dependency on the presenter factory therefore needs
 * a provider, a field and a parameter here, in the same position.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.database.room.repository.CountriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryToOrderReturnDialogPresenter_Factory_Factory implements Factory<ChangeCountryToOrderReturnDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  public ChangeCountryToOrderReturnDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
  }

  @Override
  public ChangeCountryToOrderReturnDialogPresenter.Factory get() {
    // Providers are read in the constructor's parameter order. Each get returns a fresh Factory,
    // not a cached one.
    return newInstance(connectivityStateFlowProvider.get(), countriesRepositoryProvider.get(), daggerDependencyRefresherProvider.get());
  }

  public static ChangeCountryToOrderReturnDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    return new ChangeCountryToOrderReturnDialogPresenter_Factory_Factory(connectivityStateFlowProvider, countriesRepositoryProvider, daggerDependencyRefresherProvider);
  }

  public static ChangeCountryToOrderReturnDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository,
      DaggerDependencyRefresher daggerDependencyRefresher) {
    return new ChangeCountryToOrderReturnDialogPresenter.Factory(connectivityStateFlow, countriesRepository, daggerDependencyRefresher);
  }
}
