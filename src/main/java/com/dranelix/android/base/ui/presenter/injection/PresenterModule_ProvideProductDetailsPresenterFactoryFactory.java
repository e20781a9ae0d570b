/*
 * Supplies a ProductDetailsOldPresenter.Factory by asking PresenterModule to build it from
 * twenty-two dependencies, each held behind its own provider. Construction, whether direct or
 * through create, only stores the module and the providers. Each get() then resolves all
 * twenty-two in declaration order, passes them to the module's
 * provideProductDetailsPresenterFactory, and refuses a null result. Nothing is memoised here, so
 * repeated get() calls repeat every provider call and the module call. The static
 * provideProductDetailsPresenterFactory performs the same module call and null check for callers
 * that already hold every value, including an unboxed tablet flag.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.persistence.settings.ApproxPriceChangedByUserAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProductDetailsPresenterFactoryFactory implements Factory<ProductDetailsOldPresenter.Factory> {
  /**
   * Owner of the building method. It is not checked for null here, so a null module surfaces as a
   * NullPointerException on the first get().
   */
  private final PresenterModule module;

  /**
   * This field and the next two supply the first three arguments of the module call, in this
   * order.
   */
  private final Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider;

  private final Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * The brand is resolved anew on each get(), like every other provider here; any reuse of a
   * single Brand instance depends on how this provider was bound.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Provider type arguments cannot be primitive, so the flag is boxed here. The static variant
   * below takes a primitive boolean, so a caller of that method has already unboxed it, and
   * unboxing a null Boolean there would throw NullPointerException before the call.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This field and the next are separate types and are passed one after the other,
   * approximate-price setting first.
   */
  private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

  private final Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  /**
   * This provider and the next one have distinct types even though both concern redirect country,
   * so they cannot be swapped in the argument list without a type mismatch.
   */
  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  /**
   * This change-country flow factory and the tracker below are the last two arguments, in that
   * order.
   */
  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider;

  private final Provider<TrackerWrapper> appTrackerProvider;

  /**
   * Only assigns the twenty-two providers and the module. It calls none of them, so constructing
   * this object triggers no dependency creation and reports no missing binding.
   */
  public PresenterModule_ProvideProductDetailsPresenterFactoryFactory(
      PresenterModule module,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    this.module = module;
    this.detailsFlowFactoryProvider = detailsFlowFactoryProvider;
    this.transactionFactoryProvider = transactionFactoryProvider;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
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
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
    this.approxPriceChangedByUserAppSettingProvider = approxPriceChangedByUserAppSettingProvider;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.changeCountrySubjectFlowFactoryProvider = changeCountrySubjectFlowFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public ProductDetailsOldPresenter.Factory get() {
    // Each call makes twenty-two provider calls, evaluated left to right from the details flow
    // factory to the tracker. A throwing provider stops the chain, so the later providers and the
    // module method are never reached. A null from the module makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProductDetailsPresenterFactory(
            detailsFlowFactoryProvider.get(),
            transactionFactoryProvider.get(),
            wishListTransactionFactoryProvider.get(),
            connectivityStateFlowProvider.get(),
            imageUrlFactoryProvider.get(),
            brandProvider.get(),
            accountAppSettingProvider.get(),
            countryOldAppSettingProvider.get(),
            accountChangedStateFlowProvider.get(),
            filterableUiFlowFactoryProvider.get(),
            languageOldAppSettingProvider.get(),
            isTabletProvider.get(),
            sessionManagerProvider.get(),
            approxPriceAppSettingProvider.get(),
            approxPriceChangedByUserAppSettingProvider.get(),
            currencyRatesRepositoryProvider.get(),
            userRedirectCountryAppSettingProvider.get(),
            userRedirectCountryPdpAppSettingProvider.get(),
            componentsAppSettingProvider.get(),
            countryManagerProvider.get(),
            changeCountrySubjectFlowFactoryProvider.get(),
            appTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static wrapper around the constructor that keeps the same parameter order; it adds no
   * validation and resolves nothing.
   */
  public static PresenterModule_ProvideProductDetailsPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
      Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    return new PresenterModule_ProvideProductDetailsPresenterFactoryFactory(
        module,
        detailsFlowFactoryProvider,
        transactionFactoryProvider,
        wishListTransactionFactoryProvider,
        connectivityStateFlowProvider,
        imageUrlFactoryProvider,
        brandProvider,
        accountAppSettingProvider,
        countryOldAppSettingProvider,
        accountChangedStateFlowProvider,
        filterableUiFlowFactoryProvider,
        languageOldAppSettingProvider,
        isTabletProvider,
        sessionManagerProvider,
        approxPriceAppSettingProvider,
        approxPriceChangedByUserAppSettingProvider,
        currencyRatesRepositoryProvider,
        userRedirectCountryAppSettingProvider,
        userRedirectCountryPdpAppSettingProvider,
        componentsAppSettingProvider,
        countryManagerProvider,
        changeCountrySubjectFlowFactoryProvider,
        appTrackerProvider);
  }

  /**
   * Takes already resolved instances instead of providers, so no provider is called here. The
   * tablet flag arrives as a primitive boolean rather than the boxed value held by
   * isTabletProvider.
   */
  public static ProductDetailsOldPresenter.Factory provideProductDetailsPresenterFactory(
      PresenterModule instance,
      ProductDetailsOldFlow.Factory detailsFlowFactory,
      BagTransactionOldFlow.Factory transactionFactory,
      WishListTransactionOldFlow.Factory wishListTransactionFactory,
      ConnectivityStateFlow connectivityStateFlow,
      ImageUrlFactory imageUrlFactory,
      Brand brand,
      AccountAppSetting accountAppSetting,
      CountryOldAppSetting countryOldAppSetting,
      AccountChangedStateFlow accountChangedStateFlow,
      FilterableUiFlowFactory filterableUiFlowFactory,
      LanguageOldAppSetting languageOldAppSetting,
      boolean isTablet,
      SessionManager sessionManager,
      ApproxPriceAppSetting approxPriceAppSetting,
      ApproxPriceChangedByUserAppSetting approxPriceChangedByUserAppSetting,
      CurrencyRatesRepository currencyRatesRepository,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
      ComponentsAppSetting componentsAppSetting,
      CountryManager countryManager,
      ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory,
      TrackerWrapper appTracker) {
    // Applies the same null rule as get(): a null module result becomes a NullPointerException
    // with the message below rather than a returned null.
    return Preconditions.checkNotNull(
        instance.provideProductDetailsPresenterFactory(
            detailsFlowFactory,
            transactionFactory,
            wishListTransactionFactory,
            connectivityStateFlow,
            imageUrlFactory,
            brand,
            accountAppSetting,
            countryOldAppSetting,
            accountChangedStateFlow,
            filterableUiFlowFactory,
            languageOldAppSetting,
            isTablet,
            sessionManager,
            approxPriceAppSetting,
            approxPriceChangedByUserAppSetting,
            currencyRatesRepository,
            userRedirectCountryAppSetting,
            userRedirectCountryPdpAppSetting,
            componentsAppSetting,
            countryManager,
            changeCountrySubjectFlowFactory,
            appTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
