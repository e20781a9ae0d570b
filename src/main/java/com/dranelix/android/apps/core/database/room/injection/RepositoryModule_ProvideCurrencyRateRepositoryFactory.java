/*
 * Supplies CurrencyRatesRepository to Dagger by resolving a CurrencyRateDao and a
 * GetCurrencyRatesRunnable from their providers and passing them to
 * RepositoryModule.provideCurrencyRateRepository. Each get() repeats both provider lookups and the
 * module call, so any single-instance behaviour comes from whatever wraps this factory. A null
 * result is turned into a NullPointerException with an explanatory message.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable;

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
    // These null checks take effect only with assertions enabled; without them a null is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert currencyRateDaoProvider != null;
    this.currencyRateDaoProvider = currencyRateDaoProvider;
    assert getCurrencyRatesRunnableProvider != null;
    this.getCurrencyRatesRunnableProvider = getCurrencyRatesRunnableProvider;
  }

  @Override
  public CurrencyRatesRepository get() {
    // A fresh DAO and runnable are requested from the providers on every call; whether they are
    // the same objects each time depends on how those bindings are scoped.
    return Preconditions.checkNotNull(
        module.provideCurrencyRateRepository(currencyRateDaoProvider.get(), getCurrencyRatesRunnableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrencyRatesRepository> create(RepositoryModule module,
      Provider<CurrencyRateDao> currencyRateDaoProvider,
      Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider) {
    return new RepositoryModule_ProvideCurrencyRateRepositoryFactory(module, currencyRateDaoProvider, getCurrencyRatesRunnableProvider);
  }

  /**
   * Bypasses the providers and the null check, calling the module with the caller's own arguments.
   */
  public static CurrencyRatesRepository proxyProvideCurrencyRateRepository(RepositoryModule instance,
      CurrencyRateDao currencyRateDao, GetCurrencyRatesRunnable getCurrencyRatesRunnable) {
    return instance.provideCurrencyRateRepository(currencyRateDao, getCurrencyRatesRunnable);
  }
}
