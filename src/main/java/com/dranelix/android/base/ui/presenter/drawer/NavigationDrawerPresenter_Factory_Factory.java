/*
 * Supplies NavigationDrawerPresenter.Factory to Dagger from twenty-two providers covering
 * connectivity, two adapter factories, app settings, change-notification flows, user and account
 * flows, brand, sync manager, app context and analytics tracker. The constructor and create() only
 * store the providers. get() resolves all of them in one fixed order and passes the values to
 * newInstance(), which forwards them positionally to the Factory constructor. The class keeps no
 * state besides the provider references, and every get() produces a new Factory.
 */
package com.dranelix.android.base.ui.presenter.drawer;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.base.ui.flow.user.UserFlow;
import com.dranelix.android.base.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerPresenter_Factory_Factory implements Factory<NavigationDrawerPresenter.Factory> {
  /**
   * This is position 1 in the argument order shared by the constructor, create(), get() and
   * newInstance(), and all four lists must keep the same sequence because the Factory constructor
   * takes its values by position. No two of the twenty-two types are alike, so a reordering fails
   * to compile instead of wiring the wrong value.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Positions 2 and 3 are the two adapter factories, with navigation entries first and account
   * entries second.
   */
  private final Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider;

  private final Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider;

  /**
   * The legacy AccountAppSetting at position 4 sits beside UserAppSetting at position 5.
   */
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  /**
   * ItemSyncManager is position 6 and Brand is position 7; both come from whatever binding the
   * graph defines for their type, like every other dependency here.
   */
  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Positions 8 to 11 are the four change-notification flows, in the order account, user, country
   * and language.
   */
  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * The field name leaves out the Old in its type, CountryChangedOldStateFlow, and Dagger matches
   * on the type, not the name.
   */
  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  /**
   * AppContextManager is position 12, ahead of the user and account flows.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  /**
   * Positions 13 to 15 are the legacy AccountFlow, UserFlow and the legacy ReLoginFlow, matching
   * the constructor parameters getAccountFlow, getUserFlow and reLoginFlow.
   */
  private final Provider<AccountFlow> getAccountFlowProvider;

  private final Provider<UserFlow> getUserFlowProvider;

  private final Provider<ReLoginFlow> reLoginFlowProvider;

  /**
   * SaleAvailableStateFlow is position 16, separated from the other state flows at positions 8 to
   * 11.
   */
  private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

  /**
   * Positions 17 to 21 mix the legacy AccountLastSignedAppSetting with the newer country and
   * language settings, with CountryFlow at 19 and EnvironmentAppSetting at 20 between them.
   */
  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * The tracker is the last argument, position 22, and is named appTracker in the Factory's
   * signature.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * The constructor only stores the providers without calling them, so building this class creates
   * no dependencies; resolution waits until get().
   */
  public NavigationDrawerPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<Brand> brandProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AccountFlow> getAccountFlowProvider,
      Provider<UserFlow> getUserFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.navigationAdapterFactoryProvider = navigationAdapterFactoryProvider;
    this.accountAdapterFactoryProvider = accountAdapterFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.brandProvider = brandProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.userChangedStateFlowProvider = userChangedStateFlowProvider;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
    this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.getAccountFlowProvider = getAccountFlowProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.reLoginFlowProvider = reLoginFlowProvider;
    this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.countryFlowProvider = countryFlowProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * All twenty-two providers are called on every invocation, in the order listed, because Java
   * evaluates arguments left to right. If a provider throws, the ones after it are not called and
   * no Factory is built.
   */
  @Override
  public NavigationDrawerPresenter.Factory get() {
    return newInstance(
        connectivityStateFlowProvider.get(),
        navigationAdapterFactoryProvider.get(),
        accountAdapterFactoryProvider.get(),
        accountAppSettingProvider.get(),
        userAppSettingProvider.get(),
        itemSyncManagerProvider.get(),
        brandProvider.get(),
        accountChangedStateFlowProvider.get(),
        userChangedStateFlowProvider.get(),
        countryChangedStateFlowProvider.get(),
        languageChangedStateFlowProvider.get(),
        appContextManagerProvider.get(),
        getAccountFlowProvider.get(),
        getUserFlowProvider.get(),
        reLoginFlowProvider.get(),
        saleAvailableStateFlowProvider.get(),
        accountLastSignedAppSettingProvider.get(),
        countryNewAppSettingProvider.get(),
        countryFlowProvider.get(),
        environmentAppSettingProvider.get(),
        languageNewAppSettingProvider.get(),
        appTrackerProvider.get());
  }

  /**
   * create() adds nothing beyond the constructor, so instances built through create() or new are
   * the same.
   */
  public static NavigationDrawerPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<Brand> brandProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AccountFlow> getAccountFlowProvider,
      Provider<UserFlow> getUserFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new NavigationDrawerPresenter_Factory_Factory(
        connectivityStateFlowProvider,
        navigationAdapterFactoryProvider,
        accountAdapterFactoryProvider,
        accountAppSettingProvider,
        userAppSettingProvider,
        itemSyncManagerProvider,
        brandProvider,
        accountChangedStateFlowProvider,
        userChangedStateFlowProvider,
        countryChangedStateFlowProvider,
        languageChangedStateFlowProvider,
        appContextManagerProvider,
        getAccountFlowProvider,
        getUserFlowProvider,
        reLoginFlowProvider,
        saleAvailableStateFlowProvider,
        accountLastSignedAppSettingProvider,
        countryNewAppSettingProvider,
        countryFlowProvider,
        environmentAppSettingProvider,
        languageNewAppSettingProvider,
        appTrackerProvider);
  }

  /**
   * Callers with already-resolved values can use this to skip the providers; it passes its
   * parameters straight to the Factory constructor in the same order.
   */
  public static NavigationDrawerPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow, NavigationDrawerAdapter.Factory navigationAdapterFactory, AccountDrawerAdapter.Factory accountAdapterFactory, AccountAppSetting accountAppSetting, UserAppSetting userAppSetting, ItemSyncManager itemSyncManager, Brand brand, AccountChangedStateFlow accountChangedStateFlow, UserChangedStateFlow userChangedStateFlow, CountryChangedOldStateFlow countryChangedStateFlow, LanguageChangedStateFlow languageChangedStateFlow, AppContextManager appContextManager, AccountFlow getAccountFlow, UserFlow getUserFlow, ReLoginFlow reLoginFlow, SaleAvailableStateFlow saleAvailableStateFlow, AccountLastSignedAppSetting accountLastSignedAppSetting, CountryNewAppSetting countryNewAppSetting, CountryFlow countryFlow, EnvironmentAppSetting environmentAppSetting, LanguageNewAppSetting languageNewAppSetting, TrackerFacade appTracker) {
    return new NavigationDrawerPresenter.Factory(connectivityStateFlow, navigationAdapterFactory, accountAdapterFactory, accountAppSetting, userAppSetting, itemSyncManager, brand, accountChangedStateFlow, userChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, appContextManager, getAccountFlow, getUserFlow, reLoginFlow, saleAvailableStateFlow, accountLastSignedAppSetting, countryNewAppSetting, countryFlow, environmentAppSetting, languageNewAppSetting, appTracker);
  }
}
