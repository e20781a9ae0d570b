/*
 * Implements Dagger's Factory for ChangeApproxPriceDefaultDialogPresenter.Factory, which needs
 * five dependencies. The constructor stores a members injector and five providers. Each get() call
 * asks every provider for a value, builds a new presenter Factory from those values, and applies
 * the members injector to it before handing it back. create offers the same construction as a
 * static call, with arguments in the constructor's order.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.ui.flow.country.ExchangeCurrenciesFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeApproxPriceDefaultDialogPresenter_Factory_Factory
    implements Factory<ChangeApproxPriceDefaultDialogPresenter.Factory> {
  /**
   * Applied to each Factory after its constructor has run, so any injectable members of that class
   * are filled in last.
   */
  private final MembersInjector<ChangeApproxPriceDefaultDialogPresenter.Factory>
      factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider;

  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  public ChangeApproxPriceDefaultDialogPresenter_Factory_Factory(
      MembersInjector<ChangeApproxPriceDefaultDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider) {
    // assert statements are checked only when Java assertions are enabled; when they are off, a
    // null provider is accepted here and fails on the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert exchangeCurrenciesFlowProvider != null;
    this.exchangeCurrenciesFlowProvider = exchangeCurrenciesFlowProvider;
    assert approxPriceAppSettingProvider != null;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    assert currencyRatesRepositoryProvider != null;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
  }

  @Override
  public ChangeApproxPriceDefaultDialogPresenter.Factory get() {
    // Providers are asked in the order the Factory constructor expects: handler, connectivity
    // flow, exchange currencies flow, approx price setting, then currency rates repository. Every
    // call builds a new Factory. Whether two Factories share the same dependency objects depends
    // on how the providers passed in are scoped.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ChangeApproxPriceDefaultDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            exchangeCurrenciesFlowProvider.get(),
            approxPriceAppSettingProvider.get(),
            currencyRatesRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static Factory<ChangeApproxPriceDefaultDialogPresenter.Factory> create(
      MembersInjector<ChangeApproxPriceDefaultDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider) {
    return new ChangeApproxPriceDefaultDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        exchangeCurrenciesFlowProvider,
        approxPriceAppSettingProvider,
        currencyRatesRepositoryProvider);
  }
}
