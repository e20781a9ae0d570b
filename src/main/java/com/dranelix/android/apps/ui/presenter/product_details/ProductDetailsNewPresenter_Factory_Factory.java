/*
 * Supplies ProductDetailsNewPresenter.Factory instances to Dagger from fifteen providers plus a
 * members injector. The constructor stores each provider, and create is a static shortcut to that
 * constructor. get pulls a current value from every provider and passes them to the Factory
 * constructor in a fixed order. It then runs the members injector on the new object before
 * returning it. No Factory instance is cached here, so each get call builds a fresh one.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.ui.repository.CountryRepository;
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.lang.Thread.UncaughtExceptionHandler;

import javax.inject.Provider;

public final class ProductDetailsNewPresenter_Factory_Factory
    implements Factory<ProductDetailsNewPresenter.Factory> {
  /**
   * Applied in get after construction, to fill any injectable fields or methods of the new Factory
   * that its constructor does not set.
   */
  private final MembersInjector<ProductDetailsNewPresenter.Factory> factoryMembersInjector;

  /**
   * Each provider below is asked for a value on every get call, not once when this object is
   * built. The binding's scope therefore decides whether successive Factory instances share one
   * dependency instance or receive fresh ones.
   */
  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * The flow-related providers supply factories for the flows rather than the flows themselves.
   */
  private final Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<BagTransactionNewFlow.Factory> bagTransactionFactoryProvider;

  private final Provider<WishListTransactionNewFlow.Factory> wishListTransactionFactoryProvider;

  private final Provider<GetProductRecommendationsFlow.Factory>
      productRecommendationsFactoryProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<CountryRepository.Factory> countryRepositoryFactoryProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  /**
   * Passed as the last argument to the Factory constructor in get. The argument order there must
   * match that constructor's parameter list.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Takes the same sixteen arguments as create, in the same order. Each argument is checked and
   * stored in the matching final field, and nothing is called on any provider yet.
   */
  public ProductDetailsNewPresenter_Factory_Factory(
      MembersInjector<ProductDetailsNewPresenter.Factory> factoryMembersInjector,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFactoryProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFactoryProvider,
      Provider<GetProductRecommendationsFlow.Factory> productRecommendationsFactoryProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored without complaint and only surfaces as a NullPointerException when get calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert userChangedStateFlowProvider != null;
    this.userChangedStateFlowProvider = userChangedStateFlowProvider;
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert bagTransactionFactoryProvider != null;
    this.bagTransactionFactoryProvider = bagTransactionFactoryProvider;
    assert wishListTransactionFactoryProvider != null;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
    assert productRecommendationsFactoryProvider != null;
    this.productRecommendationsFactoryProvider = productRecommendationsFactoryProvider;
    assert currencyRatesRepositoryProvider != null;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    assert approxPriceAppSettingProvider != null;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert countryRepositoryFactoryProvider != null;
    this.countryRepositoryFactoryProvider = countryRepositoryFactoryProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert environmentAppSettingProvider != null;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ProductDetailsNewPresenter.Factory get() {
    // Each provider's get runs here in argument order, so any provider that builds its value
    // lazily does so on every call. The finished Factory then goes through the members injector,
    // and injectMembers returns that same instance with its members filled.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ProductDetailsNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            userChangedStateFlowProvider.get(),
            productDetailsFlowFactoryProvider.get(),
            bagTransactionFactoryProvider.get(),
            wishListTransactionFactoryProvider.get(),
            productRecommendationsFactoryProvider.get(),
            currencyRatesRepositoryProvider.get(),
            approxPriceAppSettingProvider.get(),
            sessionStoreProvider.get(),
            countryRepositoryFactoryProvider.get(),
            languageNewAppSettingProvider.get(),
            countryNewAppSettingProvider.get(),
            environmentAppSettingProvider.get(),
            isTabletProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor. It returns the object typed as
   * the Dagger Factory interface, so callers depend only on get.
   */
  public static Factory<ProductDetailsNewPresenter.Factory> create(
      MembersInjector<ProductDetailsNewPresenter.Factory> factoryMembersInjector,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<ProductDetailsNewFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFactoryProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFactoryProvider,
      Provider<GetProductRecommendationsFlow.Factory> productRecommendationsFactoryProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new ProductDetailsNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        userChangedStateFlowProvider,
        productDetailsFlowFactoryProvider,
        bagTransactionFactoryProvider,
        wishListTransactionFactoryProvider,
        productRecommendationsFactoryProvider,
        currencyRatesRepositoryProvider,
        approxPriceAppSettingProvider,
        sessionStoreProvider,
        countryRepositoryFactoryProvider,
        languageNewAppSettingProvider,
        countryNewAppSettingProvider,
        environmentAppSettingProvider,
        isTabletProvider);
  }
}
