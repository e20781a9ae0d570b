/*
 * Turns five stored providers into a ready ApproxPriceViewModelFactory. The providers supply the
 * network-state LiveData, the currencies use case, the currency-rates repository, the approx-price
 * setting and a scope. get() resolves every provider and hands the results to newInstance, which
 * calls the view-model factory's constructor. create() only wraps providers, so resolution is
 * deferred until get().
 */
package com.dranelix.android.base.ui.approxprice.viewmodel;

import com.dranelix.android.base.ui.approxprice.domain.GetCurrenciesUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assembles ApproxPriceViewModelFactory from five dependencies, one of which is the CoroutineScope held as
 * applicationScope.
 */
public final class ApproxPriceViewModelFactory_Factory implements Factory<ApproxPriceViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<GetCurrenciesUseCase> getCurrenciesUseCaseProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceAppSettingProvider;

  /**
   * Supplies the scope handed on as applicationScope. This class only passes it through and never
   * launches or cancels work in it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until get() runs.
   */
  public ApproxPriceViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetCurrenciesUseCase> getCurrenciesUseCaseProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceAppSettingProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.getCurrenciesUseCaseProvider = getCurrenciesUseCaseProvider;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Static twin of the constructor, with the same parameter order.
   */
  public static ApproxPriceViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetCurrenciesUseCase> getCurrenciesUseCaseProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceAppSettingProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ApproxPriceViewModelFactory_Factory(networkLiveDataProvider, getCurrenciesUseCaseProvider, currencyRatesRepositoryProvider, approxPriceAppSettingProvider, applicationScopeProvider);
  }

  /**
   * Arguments are passed by position to ApproxPriceViewModelFactory's constructor, so this list
   * must keep its order. Each call makes a new factory, even with the same inputs.
   */
  public static ApproxPriceViewModelFactory newInstance(NetworkLiveData networkLiveData,
      GetCurrenciesUseCase getCurrenciesUseCase,
      CurrencyRatesRepository currencyRatesRepository,
      ApproxPriceNewAppSetting approxPriceAppSetting, CoroutineScope applicationScope) {
    return new ApproxPriceViewModelFactory(networkLiveData, getCurrenciesUseCase, currencyRatesRepository, approxPriceAppSetting, applicationScope);
  }

  @Override
  public ApproxPriceViewModelFactory get() {
    // Each call fetches all five values afresh and returns a new factory. The CoroutineScope passed along is
    // whatever its holder gives at that moment.
    return newInstance(networkLiveDataProvider.get(), getCurrenciesUseCaseProvider.get(), currencyRatesRepositoryProvider.get(), approxPriceAppSettingProvider.get(), applicationScopeProvider.get());
  }
}
