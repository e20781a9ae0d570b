/*
 * Supplies ProductDetailsOldPresenter.Factory instances to Dagger's object graph. The class stores
 * one Provider for each Factory constructor argument, plus a MembersInjector. Each get() call asks
 * every provider for a value, passes the values by position to the Factory constructor, runs
 * members injection on the new object and returns it. create() is a static shortcut to the
 * constructor. The provider order in the constructor, in create() and in get() follows the Factory
 * constructor's parameters. Adding or reordering a dependency means changing all three in step.
 */
package com.dranelix.android.apps.ui.presenter.product_details.legacy;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailsOldPresenter_Factory_Factory implements Factory<ProductDetailsOldPresenter.Factory> {
  private final MembersInjector<ProductDetailsOldPresenter.Factory> factoryMembersInjector;
  /**
   * Providers are stored, not the values they give. get() queries them again on each call, so each
   * call sees whatever its binding yields at that moment: a shared instance or a new one,
   * depending on how the binding is scoped.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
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
   * A Provider needs an object type, so this flag is boxed as Boolean. It is the thirteenth of the
   * fourteen constructor arguments.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public ProductDetailsOldPresenter_Factory_Factory(
      MembersInjector<ProductDetailsOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // anyway and fails with a NullPointerException only when get() calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert transactionFactoryProvider != null;
    this.transactionFactoryProvider = transactionFactoryProvider;
    assert wishListTransactionFactoryProvider != null;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
    assert detailsFlowFactoryProvider != null;
    this.detailsFlowFactoryProvider = detailsFlowFactoryProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert accountChangedStateFlowProvider != null;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    assert filterableUiFlowFactoryProvider != null;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ProductDetailsOldPresenter.Factory get() {
    // Java evaluates the arguments left to right, so the providers are queried in this exact
    // order. Any side effects of creating them happen in that sequence. injectMembers returns the
    // same Factory object it was given, after injection.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ProductDetailsOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            transactionFactoryProvider.get(),
            wishListTransactionFactoryProvider.get(),
            detailsFlowFactoryProvider.get(),
            connectivityStateFlowProvider.get(),
            imageUrlFactoryProvider.get(),
            brandProvider.get(),
            accountAppSettingProvider.get(),
            countryOldAppSettingProvider.get(),
            accountChangedStateFlowProvider.get(),
            filterableUiFlowFactoryProvider.get(),
            languageOldAppSettingProvider.get(),
            isTabletProvider.get(),
            sessionManagerProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor. It returns the Dagger Factory
   * interface, so callers depend only on get().
   */
  public static Factory<ProductDetailsOldPresenter.Factory> create(
      MembersInjector<ProductDetailsOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider,
      Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ProductDetailsOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        transactionFactoryProvider,
        wishListTransactionFactoryProvider,
        detailsFlowFactoryProvider,
        connectivityStateFlowProvider,
        imageUrlFactoryProvider,
        brandProvider,
        accountAppSettingProvider,
        countryOldAppSettingProvider,
        accountChangedStateFlowProvider,
        filterableUiFlowFactoryProvider,
        languageOldAppSettingProvider,
        isTabletProvider,
        sessionManagerProvider);
  }
}
