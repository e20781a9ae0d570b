/*
 * Supplies BagDrawerNewPresenter.Factory objects to Dagger. The constructor keeps a
 * MembersInjector and thirteen Providers covering bag messages and transactions, bag price,
 * wish-list transactions, setting and deleting promotions, language and country settings and
 * change notifications, user changes and a country repository. get() draws one value from each
 * provider, passes them to the BagDrawerNewPresenter.Factory constructor, and runs member
 * injection on the result before returning it. create() is a static helper that forwards its
 * arguments unchanged to the constructor. No field is reassigned, so get() can be called
 * repeatedly, each call building a new factory object.
 */
package com.dranelix.android.apps.ui.presenter.drawer;

import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.bag.BagOrderMessagesFlow;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.bag.promotion.DeletePromotionFlow;
import com.dranelix.android.apps.ui.flow.bag.promotion.SetPromotionFlow;
import com.dranelix.android.apps.ui.flow.state.BagPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedNewStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.ui.repository.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagDrawerNewPresenter_Factory_Factory
    implements Factory<BagDrawerNewPresenter.Factory> {
  /**
   * Run on each factory returned by get(), only after the constructor call, so injected members
   * see a fully built object.
   */
  private final MembersInjector<BagDrawerNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<BagOrderMessagesFlow.Factory> bagFlowFactoryProvider;

  private final Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider;

  /**
   * The state flows here are supplied as instances, unlike the flow dependencies supplied as
   * .Factory types, which reach the presenter factory as factories rather than built flows.
   */
  private final Provider<BagPriceStateFlow> bagPriceStateFlowProvider;

  private final Provider<WishListTransactionNewFlow.Factory>
      wishListTransactionFlowFactoryProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  private final Provider<CountryChangedNewStateFlow> countryChangedStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * Despite the field names, these two providers yield SetPromotionFlow.Factory and
   * DeletePromotionFlow.Factory objects, not flows.
   */
  private final Provider<SetPromotionFlow.Factory> setPromotionFlowProvider;

  private final Provider<DeletePromotionFlow.Factory> deletePromotionFlowProvider;

  /**
   * The twelfth and last value passed to the presenter factory after the handler; keeping it last
   * matches the constructor's final parameter.
   */
  private final Provider<CountryRepository.Factory> countryRepositoryFactoryProvider;

  public BagDrawerNewPresenter_Factory_Factory(
      MembersInjector<BagDrawerNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagOrderMessagesFlow.Factory> bagFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<BagPriceStateFlow> bagPriceStateFlowProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<CountryChangedNewStateFlow> countryChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<SetPromotionFlow.Factory> setPromotionFlowProvider,
      Provider<DeletePromotionFlow.Factory> deletePromotionFlowProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is stored and the
    // failure shows up as a NullPointerException on the next get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert bagFlowFactoryProvider != null;
    this.bagFlowFactoryProvider = bagFlowFactoryProvider;
    assert bagTransactionFlowFactoryProvider != null;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    assert bagPriceStateFlowProvider != null;
    this.bagPriceStateFlowProvider = bagPriceStateFlowProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert languageChangedStateFlowProvider != null;
    this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
    assert countryChangedStateFlowProvider != null;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
    assert userChangedStateFlowProvider != null;
    this.userChangedStateFlowProvider = userChangedStateFlowProvider;
    assert setPromotionFlowProvider != null;
    this.setPromotionFlowProvider = setPromotionFlowProvider;
    assert deletePromotionFlowProvider != null;
    this.deletePromotionFlowProvider = deletePromotionFlowProvider;
    assert countryRepositoryFactoryProvider != null;
    this.countryRepositoryFactoryProvider = countryRepositoryFactoryProvider;
  }

  @Override
  public BagDrawerNewPresenter.Factory get() {
    // Each provider is called once per get(), in the same order as the
    // BagDrawerNewPresenter.Factory constructor parameters; injectMembers then applies the members
    // injector and returns the same instance it was given.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new BagDrawerNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            languageNewAppSettingProvider.get(),
            bagFlowFactoryProvider.get(),
            bagTransactionFlowFactoryProvider.get(),
            bagPriceStateFlowProvider.get(),
            wishListTransactionFlowFactoryProvider.get(),
            languageChangedStateFlowProvider.get(),
            countryChangedStateFlowProvider.get(),
            userChangedStateFlowProvider.get(),
            setPromotionFlowProvider.get(),
            deletePromotionFlowProvider.get(),
            countryRepositoryFactoryProvider.get()));
  }

  /**
   * Forwards all fourteen arguments unchanged; the return type is dagger.internal.Factory, which
   * is a javax.inject.Provider, so callers depend only on that interface.
   */
  public static Factory<BagDrawerNewPresenter.Factory> create(
      MembersInjector<BagDrawerNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagOrderMessagesFlow.Factory> bagFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<BagPriceStateFlow> bagPriceStateFlowProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<CountryChangedNewStateFlow> countryChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<SetPromotionFlow.Factory> setPromotionFlowProvider,
      Provider<DeletePromotionFlow.Factory> deletePromotionFlowProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider) {
    return new BagDrawerNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        languageNewAppSettingProvider,
        bagFlowFactoryProvider,
        bagTransactionFlowFactoryProvider,
        bagPriceStateFlowProvider,
        wishListTransactionFlowFactoryProvider,
        languageChangedStateFlowProvider,
        countryChangedStateFlowProvider,
        userChangedStateFlowProvider,
        setPromotionFlowProvider,
        deletePromotionFlowProvider,
        countryRepositoryFactoryProvider);
  }
}
