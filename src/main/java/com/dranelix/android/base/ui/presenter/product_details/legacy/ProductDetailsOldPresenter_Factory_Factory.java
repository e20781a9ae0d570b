/*
 * Supplies ProductDetailsOldPresenter.Factory objects to Dagger by holding one javax.inject
 * Provider per dependency and resolving them only when get is called. The static create method
 * wraps a set of providers without touching any of them. get pulls one value from each of the 21
 * providers and passes them on. newInstance is the single place that calls the target constructor,
 * so it can also be used directly with ready values. The only state is the final provider fields,
 * which the constructor sets once and nothing changes afterwards.
 */
package com.dranelix.android.base.ui.presenter.product_details.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, whose get is called whenever the object graph needs a
 * ProductDetailsOldPresenter.Factory; nothing is cached here, so every call builds a new Factory
 * object.
 */
public final class ProductDetailsOldPresenter_Factory_Factory implements Factory<ProductDetailsOldPresenter.Factory> {
  /**
   * Stores the provider rather than the value, so the dependency is looked up at get time; whether
   * each lookup yields a shared or a fresh object depends on how that provider is bound.
   */
  private final Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider;

  private final Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Declared as Provider<Boolean> because providers hold objects, but newInstance takes a
   * primitive boolean, so get unboxes the value; a null from this provider would throw a
   * NullPointerException at that point.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider;

  /**
   * The last dependency; the positional order of all 21 providers must stay in step across the
   * fields, the constructor, create and get.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Takes the providers in the same order as the fields and as create; every parameter has a
   * distinct type, so a swapped argument fails type checking instead of silently wiring the wrong
   * dependency.
   */
  public ProductDetailsOldPresenter_Factory_Factory(
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Only stores references: no provider is called and none is checked for null, so a null
    // provider surfaces only later, when get dereferences it.
    this.transactionFactoryProvider = transactionFactoryProvider;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
    this.detailsFlowFactoryProvider = detailsFlowFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.brandProvider = brandProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.changeCountrySubjectFlowFactoryProvider = changeCountrySubjectFlowFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Fulfils the Provider contract of dagger.internal.Factory; each call returns a newly built
   * ProductDetailsOldPresenter.Factory, so two calls invoke each of the 21 providers twice and
   * yield two separate objects.
   */
  @Override
  public ProductDetailsOldPresenter.Factory get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order; if
    // one of them throws, the later ones are never called and no Factory is returned.
    return newInstance(transactionFactoryProvider.get(), wishListTransactionFactoryProvider.get(), detailsFlowFactoryProvider.get(), connectivityStateFlowProvider.get(), imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), accountChangedStateFlowProvider.get(), filterableUiFlowFactoryProvider.get(), languageOldAppSettingProvider.get(), isTabletProvider.get(), sessionManagerProvider.get(), approxPriceNewAppSettingProvider.get(), currencyRatesRepositoryProvider.get(), userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get(), componentsAppSettingProvider.get(), countryManagerProvider.get(), changeCountrySubjectFlowFactoryProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the given providers, so it
   * can be called before any dependency is ready, since none is resolved here.
   */
  public static ProductDetailsOldPresenter_Factory_Factory create(
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Forwards the providers unchanged and in the same order, with no validation or resolution.
    return new ProductDetailsOldPresenter_Factory_Factory(transactionFactoryProvider, wishListTransactionFactoryProvider, detailsFlowFactoryProvider, connectivityStateFlowProvider, imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, countryOldAppSettingProvider, accountChangedStateFlowProvider, filterableUiFlowFactoryProvider, languageOldAppSettingProvider, isTabletProvider, sessionManagerProvider, approxPriceNewAppSettingProvider, currencyRatesRepositoryProvider, userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider, componentsAppSettingProvider, countryManagerProvider, changeCountrySubjectFlowFactoryProvider, appTrackerProvider);
  }

  /**
   * Builds the presenter factory from already resolved values, skipping the providers entirely, so
   * it can be called with plain values when no Provider wrapping is at hand.
   */
  public static ProductDetailsOldPresenter.Factory newInstance(
      BagTransactionOldFlow.Factory transactionFactory,
      WishListTransactionOldFlow.Factory wishListTransactionFactory,
      ProductDetailsOldFlow.Factory detailsFlowFactory,
      ConnectivityStateFlow connectivityStateFlow, ImageUrlFactory imageUrlFactory, Brand brand,
      AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting,
      AccountChangedStateFlow accountChangedStateFlow,
      FilterableUiFlowFactory filterableUiFlowFactory,
      LanguageOldAppSetting languageOldAppSetting, boolean isTablet,
      SessionManager sessionManager, ApproxPriceNewAppSetting approxPriceNewAppSetting,
      CurrencyRatesRepository currencyRatesRepository,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
      ComponentsAppSetting componentsAppSetting, CountryManager countryManager,
      ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory,
      TrackerFacade appTracker) {
    // Passes the arguments positionally to the ProductDetailsOldPresenter.Factory constructor;
    // adding or removing a dependency there means updating the fields, both parameter lists,
    // create, get and this call together.
    return new ProductDetailsOldPresenter.Factory(transactionFactory, wishListTransactionFactory, detailsFlowFactory, connectivityStateFlow, imageUrlFactory, brand, accountAppSetting, countryOldAppSetting, accountChangedStateFlow, filterableUiFlowFactory, languageOldAppSetting, isTablet, sessionManager, approxPriceNewAppSetting, currencyRatesRepository, userRedirectCountryAppSetting, userRedirectCountryPdpAppSetting, componentsAppSetting, countryManager, changeCountrySubjectFlowFactory, appTracker);
  }
}
