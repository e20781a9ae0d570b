/*
 * Creates GetCurrencyRateUseCase objects from an ApproxPriceNewAppSetting provider and a
 * currency-rates repository provider. In every signature here the setting comes before the
 * repository, which matches the order the use case constructor takes them.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRateUseCase_Factory implements Factory<GetCurrencyRateUseCase> {
  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<CurrencyRatesRepository> repositoryProvider;

  public GetCurrencyRateUseCase_Factory(
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CurrencyRatesRepository> repositoryProvider) {
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrencyRateUseCase get() {
    // Each call asks the setting provider first and the repository provider second, then wraps
    // both in a new use case. No result is cached between calls.
    return newInstance(approxPriceNewAppSettingProvider.get(), repositoryProvider.get());
  }

  public static GetCurrencyRateUseCase_Factory create(
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CurrencyRatesRepository> repositoryProvider) {
    return new GetCurrencyRateUseCase_Factory(approxPriceNewAppSettingProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the argument order
   * is setting, then repository.
   */
  public static GetCurrencyRateUseCase newInstance(
      ApproxPriceNewAppSetting approxPriceNewAppSetting, CurrencyRatesRepository repository) {
    return new GetCurrencyRateUseCase(approxPriceNewAppSetting, repository);
  }
}
