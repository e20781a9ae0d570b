/*
 * Fills the eleven injectable fields of an AnalyticsUtils object from javax.inject Providers held
 * by a Dagger MembersInjector. The providers are fixed once, through the constructor or create,
 * and each later injectMembers call pulls one value from every provider and writes it straight
 * into the matching field of the given instance. The static inject methods do the same for a
 * single field, using a provider the caller passes in, so one dependency can be set without
 * building an injector. Apart from the final provider references, nothing is kept between calls.
 */
package com.dranelix.android.apps.utils;

import android.net.ConnectivityManager;

import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsUtils_MembersInjector implements MembersInjector<AnalyticsUtils> {
  /**
   * Providers are stored as given and only queried inside injectMembers or the static setters, so
   * each value is fetched at injection time rather than when the injector is built.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<LocalBagTransactionDao> bagTransactionDaoProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled. Otherwise a null provider is stored
   * silently and fails later, with a NullPointerException, when injectMembers calls get on it.
   * Storing the arguments does not call get, so building the injector creates no dependency.
   */
  public AnalyticsUtils_MembersInjector(Provider<Boolean> isTabletProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<Basket> basketProvider, Provider<LocalBagTransactionDao> bagTransactionDaoProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert bagTotalPriceAppSettingProvider != null;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert bagTransactionDaoProvider != null;
    this.bagTransactionDaoProvider = bagTransactionDaoProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * Static factory that hands its arguments, unchanged and in the same order, to the constructor
   * and returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<AnalyticsUtils> create(Provider<Boolean> isTabletProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<Basket> basketProvider, Provider<LocalBagTransactionDao> bagTransactionDaoProvider, Provider<NotificationUtils> notificationUtilsProvider) {  
      return new AnalyticsUtils_MembersInjector(isTabletProvider, countryOldAppSettingProvider, connectivityManagerProvider, sessionManagerProvider, languageOldAppSettingProvider, brandProvider, accountAppSettingProvider, bagTotalPriceAppSettingProvider, basketProvider, bagTransactionDaoProvider, notificationUtilsProvider);
  }

  /**
   * Injects fields into an AnalyticsUtils that already exists; it never constructs one.
   */
  @Override
  public void injectMembers(AnalyticsUtils instance) {
    // The null check comes first, so a null instance fails before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, with one get per provider per call. If a provider
    // throws, the fields above it are already set and the ones below keep whatever values they
    // held before.
    instance.isTablet = isTabletProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.brand = brandProvider.get();
    instance.accountAppSetting = accountAppSettingProvider.get();
    instance.bagTotalPriceAppSetting = bagTotalPriceAppSettingProvider.get();
    instance.basket = basketProvider.get();
    instance.bagTransactionDao = bagTransactionDaoProvider.get();
    instance.notificationUtils = notificationUtilsProvider.get();
  }

  /**
   * Sets only isTablet, independent of any injector instance. There is no null check on instance
   * here, so a null instance fails with a NullPointerException at the field write instead of the
   * explicit message used by injectMembers.
   */
  public static void injectIsTablet(AnalyticsUtils instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }

  public static void injectCountryOldAppSetting(AnalyticsUtils instance, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }

  public static void injectConnectivityManager(AnalyticsUtils instance, Provider<ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectSessionManager(AnalyticsUtils instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectLanguageOldAppSetting(AnalyticsUtils instance, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }

  public static void injectBrand(AnalyticsUtils instance, Provider<Brand> brandProvider) {
    instance.brand = brandProvider.get();
  }

  public static void injectAccountAppSetting(AnalyticsUtils instance, Provider<AccountAppSetting> accountAppSettingProvider) {
    instance.accountAppSetting = accountAppSettingProvider.get();
  }

  public static void injectBagTotalPriceAppSetting(AnalyticsUtils instance, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    instance.bagTotalPriceAppSetting = bagTotalPriceAppSettingProvider.get();
  }

  public static void injectBasket(AnalyticsUtils instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBagTransactionDao(AnalyticsUtils instance, Provider<LocalBagTransactionDao> bagTransactionDaoProvider) {
    instance.bagTransactionDao = bagTransactionDaoProvider.get();
  }

  public static void injectNotificationUtils(AnalyticsUtils instance, Provider<NotificationUtils> notificationUtilsProvider) {
    instance.notificationUtils = notificationUtilsProvider.get();
  }
}
