/*
 * Builds a CardEditDialogPresenter.Factory for Dagger. The constructor keeps a MembersInjector
 * plus one Provider for each constructor dependency of that Factory. Each get() pulls a fresh
 * value from every provider and passes them in the order the Factory constructor takes them. It
 * then runs member injection on the new instance before returning it. Nothing is cached here, so
 * each get() returns a new Factory, and create is a static shortcut to the constructor.
 */
package com.dranelix.android.apps.ui.presenter.account;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardEditDialogPresenter_Factory_Factory implements Factory<CardEditDialogPresenter.Factory> {
  /**
   * Applied to each new Factory after it is constructed, so fields or methods marked for injection
   * on it are filled in addition to the constructor arguments.
   */
  private final MembersInjector<CardEditDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<AddCardToWalletFlow.Factory> addCardToWalletFlowFactoryProvider;

  private final Provider<AddCardToCheckoutFlow.Factory> addCardToCheckoutFlowFactoryProvider;

  private final Provider<UpdateCardFlow.Factory> updateCardFlowFactoryProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public CardEditDialogPresenter_Factory_Factory(
      MembersInjector<CardEditDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<AddCardToWalletFlow.Factory> addCardToWalletFlowFactoryProvider,
      Provider<AddCardToCheckoutFlow.Factory> addCardToCheckoutFlowFactoryProvider,
      Provider<UpdateCardFlow.Factory> updateCardFlowFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    // These assert checks run only when the JVM has assertions enabled. With them off, a null
    // provider is stored as is and first shows up as a NullPointerException when get() calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert addCardToWalletFlowFactoryProvider != null;
    this.addCardToWalletFlowFactoryProvider = addCardToWalletFlowFactoryProvider;
    assert addCardToCheckoutFlowFactoryProvider != null;
    this.addCardToCheckoutFlowFactoryProvider = addCardToCheckoutFlowFactoryProvider;
    assert updateCardFlowFactoryProvider != null;
    this.updateCardFlowFactoryProvider = updateCardFlowFactoryProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  /**
   * Every call builds a new CardEditDialogPresenter.Factory and calls get() once on each of the
   * seven providers, so each instance holds whatever those providers return at that moment. The
   * arguments follow the Factory constructor's order: exception handler, connectivity flow, the
   * three card flow factories, countries repository, then the country setting.
   */
  @Override
  public CardEditDialogPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CardEditDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            addCardToWalletFlowFactoryProvider.get(),
            addCardToCheckoutFlowFactoryProvider.get(),
            updateCardFlowFactoryProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and returns the instance
   * typed as Dagger's Factory interface, so callers do not depend on this concrete class.
   */
  public static Factory<CardEditDialogPresenter.Factory> create(
      MembersInjector<CardEditDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<AddCardToWalletFlow.Factory> addCardToWalletFlowFactoryProvider,
      Provider<AddCardToCheckoutFlow.Factory> addCardToCheckoutFlowFactoryProvider,
      Provider<UpdateCardFlow.Factory> updateCardFlowFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new CardEditDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        addCardToWalletFlowFactoryProvider,
        addCardToCheckoutFlowFactoryProvider,
        updateCardFlowFactoryProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider);
  }
}
