/*
 * Provides a CurrencyRatesRepository to Dagger by resolving a CurrencyRateDao and a
 * GetCurrencyRatesRunnable and passing them to RepositoryModule.provideCurrencyRateRepository.
 * get() works through the stored providers, while the static provideCurrencyRateRepository takes
 * ready instances. Both paths end in the same null check.
 */
package com.dranelix.android.base.core.database.room.injection;

import com.dranelix.android.base.ui.runnable.currency.GetCurrencyRatesRunnable;
import com.dranelix.persistence.database.room.dao.CurrencyRateDao;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCurrencyRateRepositoryFactory implements Factory<CurrencyRatesRepository> {
  private final RepositoryModule module;

  private final Provider<CurrencyRateDao> currencyRateDaoProvider;

  private final Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider;

  public RepositoryModule_ProvideCurrencyRateRepositoryFactory(RepositoryModule module,
      Provider<CurrencyRateDao> currencyRateDaoProvider,
      Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider) {
    this.module = module;
    this.currencyRateDaoProvider = currencyRateDaoProvider;
    this.getCurrencyRatesRunnableProvider = getCurrencyRatesRunnableProvider;
  }

  @Override
  public CurrencyRatesRepository get() {
    // No instance is kept: each get() pulls fresh values from both providers and asks the module
    // again, so any scoping is left to the providers and the module.
    return provideCurrencyRateRepository(module, currencyRateDaoProvider.get(), getCurrencyRatesRunnableProvider.get());
  }

  public static RepositoryModule_ProvideCurrencyRateRepositoryFactory create(
      RepositoryModule module, Provider<CurrencyRateDao> currencyRateDaoProvider,
      Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider) {
    return new RepositoryModule_ProvideCurrencyRateRepositoryFactory(module, currencyRateDaoProvider, getCurrencyRatesRunnableProvider);
  }

  public static CurrencyRatesRepository provideCurrencyRateRepository(RepositoryModule instance,
      CurrencyRateDao currencyRateDao, GetCurrencyRatesRunnable getCurrencyRatesRunnable) {
    // Throws NullPointerException with Dagger's fixed message if the module returns null, so the
    // repository returned here is never null.
    return Preconditions.checkNotNull(instance.provideCurrencyRateRepository(currencyRateDao, getCurrencyRatesRunnable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
