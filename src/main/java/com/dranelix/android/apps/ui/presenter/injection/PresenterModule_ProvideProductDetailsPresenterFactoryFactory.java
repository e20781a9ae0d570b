/*
 * Supplies ProductDetailsOldPresenter.Factory objects to a Dagger graph by holding one
 * javax.inject.Provider for each of fifteen dependencies. On each get() it pulls a value from
 * every provider and hands them all to PresenterModule.provideProductDetailsPresenterFactory,
 * which does the real construction. The constructor, or the static create that wraps it, must run
 * first with the module and every provider. After that get() may be called any number of times,
 * and nothing is cached, so each call queries all providers again and calls the module method
 * again.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryItemOldConverter;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * dagger.internal.Factory extends javax.inject.Provider, so an instance can be passed wherever
 * another binding needs a Provider<ProductDetailsOldPresenter.Factory>.
 */
public final class PresenterModule_ProvideProductDetailsPresenterFactoryFactory implements Factory<ProductDetailsOldPresenter.Factory> {
  /**
   * The module whose provide method builds the result; the same module instance is used on every
   * get(), so any state it holds is shared across calls.
   */
  private final PresenterModule module;

  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs, not when this factory is built.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider;

  private final Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * A Provider must hold an object type, so the tablet flag travels as a boxed Boolean and is
   * passed on exactly as this provider yields it.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GalleryItemOldConverter> converterProvider;

  public PresenterModule_ProvideProductDetailsPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<SessionManager> sessionManagerProvider, Provider<GalleryItemOldConverter> converterProvider) {  
    // These asserts are checked only when the runtime has assertions enabled; otherwise a null
    // provider is stored without complaint and first fails with a NullPointerException when get()
    // calls it.
    assert module != null;
    this.module = module;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert detailsFlowFactoryProvider != null;
    this.detailsFlowFactoryProvider = detailsFlowFactoryProvider;
    assert transactionFactoryProvider != null;
    this.transactionFactoryProvider = transactionFactoryProvider;
    assert wishListTransactionFactoryProvider != null;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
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
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the module method's
   * parameter order, and any side effects happen in that order. An exception thrown by a provider
   * or by the module method propagates unchanged to the caller.
   */
  @Override 
  public ProductDetailsOldPresenter.Factory get() {  
    // The fifteen values map one-to-one onto the provider fields, and their types all differ, so
    // two swapped arguments would not compile; a new module parameter needs a matching field,
    // constructor parameter and create parameter. A null result makes checkNotNull throw a
    // NullPointerException carrying the given message, so null never reaches the caller.
    return Preconditions.checkNotNull(module.provideProductDetailsPresenterFactory(uncaughtExceptionHandlerProvider.get(), detailsFlowFactoryProvider.get(), transactionFactoryProvider.get(), wishListTransactionFactoryProvider.get(), connectivityStateFlowProvider.get(), imageUrlFactoryProvider.get(), brandProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), accountChangedStateFlowProvider.get(), filterableUiFlowFactoryProvider.get(), languageOldAppSettingProvider.get(), isTabletProvider.get(), sessionManagerProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static entry point equivalent to the constructor; it passes the arguments through in the same
   * order and returns the instance typed only as Factory, so callers depend on the interface
   * alone.
   */
  public static Factory<ProductDetailsOldPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ProductDetailsOldFlow.Factory> detailsFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> transactionFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<SessionManager> sessionManagerProvider, Provider<GalleryItemOldConverter> converterProvider) {  
    return new PresenterModule_ProvideProductDetailsPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, detailsFlowFactoryProvider, transactionFactoryProvider, wishListTransactionFactoryProvider, connectivityStateFlowProvider, imageUrlFactoryProvider, brandProvider, accountAppSettingProvider, countryOldAppSettingProvider, accountChangedStateFlowProvider, filterableUiFlowFactoryProvider, languageOldAppSettingProvider, isTabletProvider, sessionManagerProvider, converterProvider);
  }
}
