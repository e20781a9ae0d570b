/*
 * Fills the injected fields of an EventsViewModel from sixteen providers. injectMembers calls get
 * once on each provider and passes each value to a static setter that assigns one field. The
 * inherited isConnectedLiveData field goes through BaseViewModel_MembersInjector's setter, so it
 * is set the same way as on a plain BaseViewModel. The constructor and create take the providers
 * in one fixed order, and that order decides which provider fills which field. Each static setter
 * is public, so a single field can also be set on its own.
 */
package com.dranelix.android.base.ui.viewmodel.events;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.usecase.LadProductListUseCase;
import com.dranelix.android.base.ui.usecase.WcsProductListUseCase;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.RecentWCSProductsAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({"cast", "deprecation"})
public final class EventsViewModel_MembersInjector implements MembersInjector<EventsViewModel> {
  // Fills a field declared on BaseViewModel, not one on EventsViewModel.
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  // The country and language settings each come in two types, a new one and one from the
  // settings.legacy package, and each has its own provider and field.
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  // One of two AppSessionStore providers; this one fills the appSessionStore field.
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<LadProductListUseCase> ladProductListUseCaseProvider;

  private final Provider<WcsProductListUseCase> wcsProductListUseCaseProvider;

  // The second AppSessionStore provider, kept apart from appSessionStoreProvider and filling the
  // separate sessionStore field; the two fields hold the same object only if both providers return
  // it.
  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs, so building the
  // injector creates none of the dependencies. The two AppSessionStore providers share a type and
  // are told apart only by their position.
  public EventsViewModel_MembersInjector(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<LadProductListUseCase> ladProductListUseCaseProvider,
      Provider<WcsProductListUseCase> wcsProductListUseCaseProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.brandProvider = brandProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.ladProductListUseCaseProvider = ladProductListUseCaseProvider;
    this.wcsProductListUseCaseProvider = wcsProductListUseCaseProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.recentWCSProductsAppSettingProvider = recentWCSProductsAppSettingProvider;
  }

  // Takes the same sixteen arguments in the same order as the constructor; swapping the two
  // AppSessionStore arguments would still compile but would fill the two fields the other way
  // round.
  public static MembersInjector<EventsViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<LadProductListUseCase> ladProductListUseCaseProvider,
      Provider<WcsProductListUseCase> wcsProductListUseCaseProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider) {
    return new EventsViewModel_MembersInjector(isConnectedLiveDataProvider, appTrackerProvider, countryNewAppSettingProvider, countryOldAppSettingProvider, environmentAppSettingProvider, appSessionStoreProvider, brandProvider, languageNewAppSettingProvider, languageOldAppSettingProvider, userAppSettingProvider, accountAppSettingProvider, ladProductListUseCaseProvider, wcsProductListUseCaseProvider, sessionStoreProvider, recentProductsAppSettingProvider, recentWCSProductsAppSettingProvider);
  }

  // Each call to get happens once per injection, so whether two view models share an object
  // depends only on how that provider is bound.
  @Override
  public void injectMembers(EventsViewModel instance) {
    // The base-class field goes first, then the EventsViewModel fields in the order they are
    // declared here.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    // appSessionStore and, further down, sessionStore each get their own get call, even though
    // both are of type AppSessionStore.
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectBrand(instance, brandProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectLadProductListUseCase(instance, ladProductListUseCaseProvider.get());
    injectWcsProductListUseCase(instance, wcsProductListUseCaseProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectRecentProductsAppSetting(instance, recentProductsAppSettingProvider.get());
    injectRecentWCSProductsAppSetting(instance, recentWCSProductsAppSettingProvider.get());
  }

  // Each setter writes the field directly, so the field named in the InjectedFieldSignature must
  // be visible from this package; making it private would break compilation here.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.appTracker")
  public static void injectAppTracker(EventsViewModel instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  // Fills only the new country setting; the legacy one is set by the next setter in the same
  // injection pass.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.countryNewAppSetting")
  public static void injectCountryNewAppSetting(EventsViewModel instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.countryOldAppSetting")
  public static void injectCountryOldAppSetting(EventsViewModel instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  // Stores whatever the provider returned, without checks, as every setter here does.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.environmentAppSetting")
  public static void injectEnvironmentAppSetting(EventsViewModel instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.appSessionStore")
  public static void injectAppSessionStore(EventsViewModel instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  // Brand comes from the API client's env package, unlike the settings and stores around it.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.brand")
  public static void injectBrand(EventsViewModel instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(EventsViewModel instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  // The legacy language setting, filled alongside the new one from its own provider.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(EventsViewModel instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.userAppSetting")
  public static void injectUserAppSetting(EventsViewModel instance, UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.accountAppSetting")
  public static void injectAccountAppSetting(EventsViewModel instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  // The two product list use cases are separate types with separate providers and fields.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.ladProductListUseCase")
  public static void injectLadProductListUseCase(EventsViewModel instance,
      LadProductListUseCase ladProductListUseCase) {
    instance.ladProductListUseCase = ladProductListUseCase;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.wcsProductListUseCase")
  public static void injectWcsProductListUseCase(EventsViewModel instance,
      WcsProductListUseCase wcsProductListUseCase) {
    instance.wcsProductListUseCase = wcsProductListUseCase;
  }

  // Writes sessionStore only; the appSessionStore field is set by injectAppSessionStore.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.sessionStore")
  public static void injectSessionStore(EventsViewModel instance, AppSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  // The recent products setting and the recent WCS products setting are two types and fill two
  // fields.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.recentProductsAppSetting")
  public static void injectRecentProductsAppSetting(EventsViewModel instance,
      RecentProductsAppSetting recentProductsAppSetting) {
    instance.recentProductsAppSetting = recentProductsAppSetting;
  }

  // The last field filled by injectMembers.
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.events.EventsViewModel.recentWCSProductsAppSetting")
  public static void injectRecentWCSProductsAppSetting(EventsViewModel instance,
      RecentWCSProductsAppSetting recentWCSProductsAppSetting) {
    instance.recentWCSProductsAppSetting = recentWCSProductsAppSetting;
  }
}
