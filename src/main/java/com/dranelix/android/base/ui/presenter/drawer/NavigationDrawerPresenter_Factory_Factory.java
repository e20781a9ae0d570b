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

import f.a.a;

/**
 * Dagger factory for NavigationDrawerPresenter.Factory. It holds 22 values, one per Factory
 * constructor argument, and reads none of them until get(). The same list and order appear in the
 * fields, both constructors, create(), get() and newInstance(). Adding or removing a dependency
 * means changing all of them together.
 */
public final class NavigationDrawerPresenter_Factory_Factory implements Factory<NavigationDrawerPresenter.Factory> {
  private final a<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final a<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider;

  private final a<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider;

  private final a<AccountAppSetting> accountAppSettingProvider;

  private final a<UserAppSetting> userAppSettingProvider;

  private final a<ItemSyncManager> itemSyncManagerProvider;

  private final a<Brand> brandProvider;

  private final a<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final a<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * The field name leaves out "Old", but the type is CountryChangedOldStateFlow, and that is what
   * reaches the Factory.
   */
  private final a<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final a<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  private final a<AppContextManager> appContextManagerProvider;

  private final a<AccountFlow> getAccountFlowProvider;

  private final a<UserFlow> getUserFlowProvider;

  private final a<ReLoginFlow> reLoginFlowProvider;

  private final a<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

  private final a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final a<CountryNewAppSetting> countryNewAppSettingProvider;

  private final a<CountryFlow> countryFlowProvider;

  private final a<EnvironmentAppSetting> environmentAppSettingProvider;

  private final a<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final a<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the values. Building this object has no side effects and reads nothing, so it is
   * cheap to create even if get() is never called.
   */
  public NavigationDrawerPresenter_Factory_Factory(
      a<ConnectivityStateFlow> connectivityStateFlowProvider,
      a<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      a<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<UserAppSetting> userAppSettingProvider,
      a<ItemSyncManager> itemSyncManagerProvider,
      a<Brand> brandProvider,
      a<AccountChangedStateFlow> accountChangedStateFlowProvider,
      a<UserChangedStateFlow> userChangedStateFlowProvider,
      a<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      a<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      a<AppContextManager> appContextManagerProvider,
      a<AccountFlow> getAccountFlowProvider,
      a<UserFlow> getUserFlowProvider,
      a<ReLoginFlow> reLoginFlowProvider,
      a<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<CountryFlow> countryFlowProvider,
      a<EnvironmentAppSetting> environmentAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<TrackerFacade> appTrackerProvider) {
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
   * Calls get() once on each of the 22 held values every time, in declaration order, and returns a
   * new Factory per call. Whether a value comes back shared or new depends on what each held value
   * returns; nothing is cached here.
   */
  @Override
  public NavigationDrawerPresenter.Factory get() {
    // Arguments are passed by position. Every parameter has a different type, so a swap here fails
    // to compile rather than wiring the wrong object.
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
   * Static entry point that wraps the same 22 values, in constructor order. Like the constructor,
   * it reads none of them.
   */
  public static NavigationDrawerPresenter_Factory_Factory create(
      a<ConnectivityStateFlow> connectivityStateFlowProvider,
      a<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      a<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<UserAppSetting> userAppSettingProvider,
      a<ItemSyncManager> itemSyncManagerProvider,
      a<Brand> brandProvider,
      a<AccountChangedStateFlow> accountChangedStateFlowProvider,
      a<UserChangedStateFlow> userChangedStateFlowProvider,
      a<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      a<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      a<AppContextManager> appContextManagerProvider,
      a<AccountFlow> getAccountFlowProvider,
      a<UserFlow> getUserFlowProvider,
      a<ReLoginFlow> reLoginFlowProvider,
      a<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<CountryFlow> countryFlowProvider,
      a<EnvironmentAppSetting> environmentAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<TrackerFacade> appTrackerProvider) {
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
   * Builds the Factory straight from ready values, without the held values. This path is usable
   * where the dependencies already exist. The parameters map one to one, in order, onto the
   * NavigationDrawerPresenter.Factory constructor.
   */
  public static NavigationDrawerPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow, NavigationDrawerAdapter.Factory navigationAdapterFactory, AccountDrawerAdapter.Factory accountAdapterFactory, AccountAppSetting accountAppSetting, UserAppSetting userAppSetting, ItemSyncManager itemSyncManager, Brand brand, AccountChangedStateFlow accountChangedStateFlow, UserChangedStateFlow userChangedStateFlow, CountryChangedOldStateFlow countryChangedStateFlow, LanguageChangedStateFlow languageChangedStateFlow, AppContextManager appContextManager, AccountFlow getAccountFlow, UserFlow getUserFlow, ReLoginFlow reLoginFlow, SaleAvailableStateFlow saleAvailableStateFlow, AccountLastSignedAppSetting accountLastSignedAppSetting, CountryNewAppSetting countryNewAppSetting, CountryFlow countryFlow, EnvironmentAppSetting environmentAppSetting, LanguageNewAppSetting languageNewAppSetting, TrackerFacade appTracker) {
    return new NavigationDrawerPresenter.Factory(connectivityStateFlow, navigationAdapterFactory, accountAdapterFactory, accountAppSetting, userAppSetting, itemSyncManager, brand, accountChangedStateFlow, userChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, appContextManager, getAccountFlow, getUserFlow, reLoginFlow, saleAvailableStateFlow, accountLastSignedAppSetting, countryNewAppSetting, countryFlow, environmentAppSetting, languageNewAppSetting, appTracker);
  }
}
