/*
 * Assembles AppSessionStore for Dagger from fourteen dependencies: an application-qualified
 * Context, app settings for user, debug segments, session, cookies, country, language, bag count,
 * wish lists and a session counter, plus the cookie store and a dependency refresher. get resolves
 * every provider and hands the values straight to newInstance, which calls the AppSessionStore
 * constructor with the same arguments in the same order. create wraps providers in a factory,
 * while newInstance builds a store from values already in hand. The scope metadata is empty, so
 * this factory adds no sharing of its own.
 */
package com.dranelix.persistence.session;

import android.content.Context;

import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SessionCookiesAppSetting;
import com.dranelix.persistence.settings.SessionCounterAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserDebugSegmentsAppSetting;
import com.dranelix.persistence.settings.WishListAlertsAppSetting;
import com.dranelix.persistence.settings.WishListSelectedAppSetting;
import com.dranelix.persistence.settings.WishListSortOptionAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppSessionStore_Factory implements Factory<AppSessionStore> {
  // Supplies the application Context named by the qualifier metadata; it is the first constructor
  // argument.
  private final Provider<Context> contextProvider;

  // Each provider field feeds exactly one constructor argument, and the field order here mirrors
  // that argument order.
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider;

  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  // Session cookies arrive both as this setting and, separately, through the cookie store provider
  // below; the two are distinct dependencies.
  private final Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  // Comes from AppCookieStore's factory, which carries Singleton scope metadata, so the same
  // cookie store can back every session store the component builds.
  private final Provider<AppCookieStore> cookieStoreProvider;

  private final Provider<DaggerDependencyRefresher> dependencyRefresherProvider;

  private final Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider;

  private final Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider;

  private final Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider;

  // This is the last of the fourteen providers; adding a dependency means extending the fields,
  // both parameter lists, get and newInstance together, keeping one order throughout.
  private final Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider;

  public AppSessionStore_Factory(Provider<Context> contextProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AppCookieStore> cookieStoreProvider,
      Provider<DaggerDependencyRefresher> dependencyRefresherProvider,
      Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider,
      Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider,
      Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider) {
    // The constructor only stores the providers; none is resolved until get, so building the
    // factory builds no setting.
    this.contextProvider = contextProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.userDebugSegmentsAppSettingProvider = userDebugSegmentsAppSettingProvider;
    this.sessionAppSettingProvider = sessionAppSettingProvider;
    this.sessionCookiesAppSettingProvider = sessionCookiesAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.dependencyRefresherProvider = dependencyRefresherProvider;
    this.wishListSelectedAppSettingProvider = wishListSelectedAppSettingProvider;
    this.wishListSortOptionAppSettingProvider = wishListSortOptionAppSettingProvider;
    this.wishListAlertsAppSettingProvider = wishListAlertsAppSettingProvider;
    this.sessionCounterAppSettingProvider = sessionCounterAppSettingProvider;
  }

  @Override
  public AppSessionStore get() {
    // Java evaluates the arguments left to right, so the Context is resolved first and the session
    // counter setting last; if one provider throws, those before it have already been resolved and
    // no store is built.
    return newInstance(contextProvider.get(), userAppSettingProvider.get(), userDebugSegmentsAppSettingProvider.get(), sessionAppSettingProvider.get(), sessionCookiesAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get(), bagCountAppSettingProvider.get(), cookieStoreProvider.get(), dependencyRefresherProvider.get(), wishListSelectedAppSettingProvider.get(), wishListSortOptionAppSettingProvider.get(), wishListAlertsAppSettingProvider.get(), sessionCounterAppSettingProvider.get());
  }

  public static AppSessionStore_Factory create(Provider<Context> contextProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AppCookieStore> cookieStoreProvider,
      Provider<DaggerDependencyRefresher> dependencyRefresherProvider,
      Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider,
      Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider,
      Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider) {
    // Arguments are passed by position, but every provider has a distinct type parameter, so
    // swapping two of them fails to compile rather than silently mixing settings.
    return new AppSessionStore_Factory(contextProvider, userAppSettingProvider, userDebugSegmentsAppSettingProvider, sessionAppSettingProvider, sessionCookiesAppSettingProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, bagCountAppSettingProvider, cookieStoreProvider, dependencyRefresherProvider, wishListSelectedAppSettingProvider, wishListSortOptionAppSettingProvider, wishListAlertsAppSettingProvider, sessionCounterAppSettingProvider);
  }

  public static AppSessionStore newInstance(Context context, UserAppSetting userAppSetting,
      UserDebugSegmentsAppSetting userDebugSegmentsAppSetting,
      SessionAppSetting sessionAppSetting, SessionCookiesAppSetting sessionCookiesAppSetting,
      CountryNewAppSetting countryNewAppSetting, LanguageNewAppSetting languageNewAppSetting,
      BagCountAppSetting bagCountAppSetting, AppCookieStore cookieStore,
      DaggerDependencyRefresher dependencyRefresher,
      WishListSelectedAppSetting wishListSelectedAppSetting,
      WishListSortOptionAppSetting wishListSortOptionAppSetting,
      WishListAlertsAppSetting wishListAlertsAppSetting,
      SessionCounterAppSetting sessionCounterAppSetting) {
    // Builds the store directly from resolved values with no provider involved, taking the same
    // fourteen values in the same order that get passes.
    return new AppSessionStore(context, userAppSetting, userDebugSegmentsAppSetting, sessionAppSetting, sessionCookiesAppSetting, countryNewAppSetting, languageNewAppSetting, bagCountAppSetting, cookieStore, dependencyRefresher, wishListSelectedAppSetting, wishListSortOptionAppSetting, wishListAlertsAppSetting, sessionCounterAppSetting);
  }
}
