/*
 * Supplies GetCurrencyRateUseCase instances by combining an ApproxPriceAppSetting with a
 * CurrencyRatesRepository, both held as providers. create wraps the providers, get() resolves them
 * at call time and hands them to newInstance, which callers that already hold both dependencies
 * can also use directly.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import com.dranelix.persistence.settings.ApproxPriceAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRateUseCase_Factory implements Factory<GetCurrencyRateUseCase> {
  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  private final Provider<CurrencyRatesRepository> repositoryProvider;

  public GetCurrencyRateUseCase_Factory(
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<CurrencyRatesRepository> repositoryProvider) {
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCurrencyRateUseCase_Factory create(
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<CurrencyRatesRepository> repositoryProvider) {
    return new GetCurrencyRateUseCase_Factory(approxPriceAppSettingProvider, repositoryProvider);
  }

  public static GetCurrencyRateUseCase newInstance(ApproxPriceAppSetting approxPriceAppSetting,
      CurrencyRatesRepository repository) {
    return new GetCurrencyRateUseCase(approxPriceAppSetting, repository);
  }

  @Override
  public GetCurrencyRateUseCase get() {
    // Both providers are asked again on every call, so the use case receives whatever setting and
    // repository they return at that moment.
    return newInstance(approxPriceAppSettingProvider.get(), repositoryProvider.get());
  }
}
