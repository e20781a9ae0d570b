/*
 * Dagger MembersInjector that fills ten injectable fields on an existing AnalyticsUtils object.
 * The constructor and create factory store one Provider per field. injectMembers then calls each
 * Provider once, in a fixed order, and hands the value to a matching static setter that assigns
 * the field directly. The static setters can also be called on their own to set a single field.
 */
package com.dranelix.android.base.utils;

import android.net.ConnectivityManager;

import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AnalyticsUtils_MembersInjector implements MembersInjector<AnalyticsUtils> {
  /**
   * Supplies a boxed Boolean, but injectIsTablet takes a primitive boolean. A null from this
   * Provider would therefore throw a NullPointerException when it is unboxed during injectMembers.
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

  /**
   * The constructor only stores the providers. No Provider is read until injectMembers runs, so
   * each value is fetched when the fields are filled, not when this injector is created.
   */
  public AnalyticsUtils_MembersInjector(Provider<Boolean> isTabletProvider,
                                        Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<Basket> basketProvider, Provider<LocalBagTransactionDao> bagTransactionDaoProvider) {
    this.isTabletProvider = isTabletProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.brandProvider = brandProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    this.basketProvider = basketProvider;
    this.bagTransactionDaoProvider = bagTransactionDaoProvider;
  }

  /**
   * Static factory that passes the ten providers straight to the constructor in the same parameter
   * order. Swapping two arguments of the same Provider type would compile and wire the wrong
   * source to a field.
   */
  public static MembersInjector<AnalyticsUtils> create(Provider<Boolean> isTabletProvider,
                                                      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<Basket> basketProvider, Provider<LocalBagTransactionDao> bagTransactionDaoProvider) {
    return new AnalyticsUtils_MembersInjector(isTabletProvider, countryOldAppSettingProvider, connectivityManagerProvider, sessionManagerProvider, languageOldAppSettingProvider, brandProvider, accountAppSettingProvider, bagTotalPriceAppSettingProvider, basketProvider, bagTransactionDaoProvider);
  }

  /**
   * Each field is assigned in declaration order, from isTablet to bagTransactionDao. If any
   * Provider throws, the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(AnalyticsUtils instance) {
    // isTabletProvider.get() is unboxed here to match the primitive parameter of injectIsTablet.
    injectIsTablet(instance, isTabletProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectBagTotalPriceAppSetting(instance, bagTotalPriceAppSettingProvider.get());
    injectBasket(instance, basketProvider.get());
    injectBagTransactionDao(instance, bagTransactionDaoProvider.get());
  }

  /**
   * Writes the primitive isTablet field; the boolean parameter means a null can never be stored
   * here.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.isTablet")
  public static void injectIsTablet(AnalyticsUtils instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }

  /**
   * Direct assignment with no null check, as in every setter below; whatever the Provider returned
   * is stored as is.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.countryOldAppSetting")
  public static void injectCountryOldAppSetting(AnalyticsUtils instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  /**
   * Stores the ConnectivityManager exactly as the Provider supplied it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.connectivityManager")
  public static void injectConnectivityManager(AnalyticsUtils instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * Stores the SessionManager reference on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.sessionManager")
  public static void injectSessionManager(AnalyticsUtils instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Stores the language setting object on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(AnalyticsUtils instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  /**
   * Stores the Brand value on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.brand")
  public static void injectBrand(AnalyticsUtils instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * Stores the account setting object on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.accountAppSetting")
  public static void injectAccountAppSetting(AnalyticsUtils instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  /**
   * Stores the bag total price setting object on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.bagTotalPriceAppSetting")
  public static void injectBagTotalPriceAppSetting(AnalyticsUtils instance,
      BagTotalPriceAppSetting bagTotalPriceAppSetting) {
    instance.bagTotalPriceAppSetting = bagTotalPriceAppSetting;
  }

  /**
   * Stores the Basket value taken from basketProvider.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.basket")
  public static void injectBasket(AnalyticsUtils instance, Basket basket) {
    instance.basket = basket;
  }

  /**
   * Last field written by injectMembers; it stores the LocalBagTransactionDao on the instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.AnalyticsUtils.bagTransactionDao")
  public static void injectBagTransactionDao(AnalyticsUtils instance,
      LocalBagTransactionDao bagTransactionDao) {
    instance.bagTransactionDao = bagTransactionDao;
  }
}
