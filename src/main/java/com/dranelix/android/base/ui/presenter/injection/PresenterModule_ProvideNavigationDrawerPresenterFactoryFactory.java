/*
 * Supplies a NavigationDrawerPresenter.Factory by resolving twenty-nine dependencies and passing
 * them to PresenterModule.provideNavigationDrawerPresenterFactory. They are two drawer adapter
 * factories, several state and user flows, a set of app settings, an ItemSyncManager, an
 * AppContextManager, a Brand, blocking feature actions and a tracker. The constructor and create
 * only store the module and the providers. get() resolves every provider in one pass, in declared
 * order, then routes through the static provide method, which refuses a null result. Nothing is
 * cached, so each get() repeats the full resolution and the module call.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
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
import com.dranelix.android.base.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets this object stand wherever a Provider of
 * NavigationDrawerPresenter.Factory is expected.
 */
public final class PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory implements Factory<NavigationDrawerPresenter.Factory> {
  /**
   * Module whose provideNavigationDrawerPresenterFactory method builds the result. It is used only
   * through the static provide method, so a null module surfaces when get() runs.
   */
  private final PresenterModule module;

  /**
   * Resolved first in get(), because it is the first argument after the module.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Resolves to NavigationDrawerAdapter.Factory, so the module receives a factory type rather than
   * an adapter instance. The next field works the same way for AccountDrawerAdapter.
   */
  private final Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider;

  private final Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider;

  /**
   * AccountAppSetting comes from the legacy settings package while UserAppSetting does not. Both
   * are resolved and passed on every call.
   */
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * Field name and type differ: the name omits "Old" but the type is CountryChangedOldStateFlow,
   * and the type is what decides the binding.
   */
  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<AccountFlow> accountFlowProvider;

  private final Provider<UserFlow> userFlowProvider;

  /**
   * ReLoginFlow, like AccountFlow, comes from the legacy user flow package. The plain UserFlow
   * above it is resolved separately and in between.
   */
  private final Provider<ReLoginFlow> reLoginFlowProvider;

  private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  /**
   * Both the old and the new country settings are supplied, and the new one immediately follows
   * the old in every parameter list. For language, this factory supplies only the new setting,
   * unlike the feedback dialog factory, which takes both.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  /**
   * CountryFlow is resolved separately from the country settings and from the country-changed
   * state flow.
   */
  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<BlockingFeatureActions> blockingFeatureActionsProvider;

  /**
   * Typed TrackerWrapper despite the field name. It is the last argument, so it is resolved last
   * in get().
   */
  private final Provider<TrackerWrapper> appTrackerProvider;

  /**
   * Copies the module and all twenty-nine providers into fields without resolving or null-checking
   * any of them. Every Provider type argument is distinct, so passing two providers in swapped
   * order fails to compile instead of silently wiring the wrong dependency.
   */
  public PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider, Provider<Brand> brandProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AccountFlow> accountFlowProvider, Provider<UserFlow> userFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    // The assignments have no side effects, so their order here does not affect behaviour; only
    // the argument order in get() does.
    this.module = module;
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
    this.accountFlowProvider = accountFlowProvider;
    this.userFlowProvider = userFlowProvider;
    this.reLoginFlowProvider = reLoginFlowProvider;
    this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.sessionAppSettingProvider = sessionAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.onBoardingNotificationsAppSettingProvider = onBoardingNotificationsAppSettingProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
    this.countryFlowProvider = countryFlowProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.blockingFeatureActionsProvider = blockingFeatureActionsProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public NavigationDrawerPresenter.Factory get() {
    // Java evaluates these arguments left to right, so connectivityStateFlowProvider is resolved
    // first and appTrackerProvider last. If any provider throws, the remaining ones are not called
    // and the module is not reached. Nothing is cached here, so whether two get() calls receive
    // the same settings or flow instances is up to each provider's own scoping.
    return provideNavigationDrawerPresenterFactory(module, connectivityStateFlowProvider.get(), navigationAdapterFactoryProvider.get(), accountAdapterFactoryProvider.get(), accountAppSettingProvider.get(), userAppSettingProvider.get(), itemSyncManagerProvider.get(), brandProvider.get(), accountChangedStateFlowProvider.get(), userChangedStateFlowProvider.get(), countryChangedStateFlowProvider.get(), languageChangedStateFlowProvider.get(), appContextManagerProvider.get(), accountFlowProvider.get(), userFlowProvider.get(), reLoginFlowProvider.get(), saleAvailableStateFlowProvider.get(), accountLastSignedAppSettingProvider.get(), sessionAppSettingProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), onBoardingNotificationsAppSettingProvider.get(), downtimesAppSettingProvider.get(), supportAppSettingProvider.get(), countryFlowProvider.get(), userRedirectCountryAppSettingProvider.get(), environmentAppSettingProvider.get(), languageNewAppSettingProvider.get(), blockingFeatureActionsProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same thirty arguments in the same order and no
   * additional checks.
   */
  public static PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory create(
      PresenterModule module, Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
      Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider, Provider<Brand> brandProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AccountFlow> accountFlowProvider, Provider<UserFlow> userFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    return new PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory(module, connectivityStateFlowProvider, navigationAdapterFactoryProvider, accountAdapterFactoryProvider, accountAppSettingProvider, userAppSettingProvider, itemSyncManagerProvider, brandProvider, accountChangedStateFlowProvider, userChangedStateFlowProvider, countryChangedStateFlowProvider, languageChangedStateFlowProvider, appContextManagerProvider, accountFlowProvider, userFlowProvider, reLoginFlowProvider, saleAvailableStateFlowProvider, accountLastSignedAppSettingProvider, sessionAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, onBoardingNotificationsAppSettingProvider, downtimesAppSettingProvider, supportAppSettingProvider, countryFlowProvider, userRedirectCountryAppSettingProvider, environmentAppSettingProvider, languageNewAppSettingProvider, blockingFeatureActionsProvider, appTrackerProvider);
  }

  /**
   * Accepts ready instances in place of providers, so callers that already hold all twenty-nine
   * dependencies can build the result without Provider wrappers. The null rule matches get().
   */
  public static NavigationDrawerPresenter.Factory provideNavigationDrawerPresenterFactory(
      PresenterModule instance, ConnectivityStateFlow connectivityStateFlow,
      NavigationDrawerAdapter.Factory navigationAdapterFactory,
      AccountDrawerAdapter.Factory accountAdapterFactory, AccountAppSetting accountAppSetting,
      UserAppSetting userAppSetting, ItemSyncManager itemSyncManager, Brand brand,
      AccountChangedStateFlow accountChangedStateFlow,
      UserChangedStateFlow userChangedStateFlow,
      CountryChangedOldStateFlow countryChangedStateFlow,
      LanguageChangedStateFlow languageChangedStateFlow, AppContextManager appContextManager,
      AccountFlow accountFlow, UserFlow userFlow, ReLoginFlow reLoginFlow,
      SaleAvailableStateFlow saleAvailableStateFlow,
      AccountLastSignedAppSetting accountLastSignedAppSetting,
      SessionAppSetting sessionAppSetting, CountryOldAppSetting countryOldAppSetting,
      CountryNewAppSetting countryNewAppSetting,
      OnBoardingNotificationsAppSetting onBoardingNotificationsAppSetting,
      DowntimesAppSetting downtimesAppSetting, SupportAppSetting supportAppSetting,
      CountryFlow countryFlow,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      EnvironmentAppSetting environmentAppSetting,
      LanguageNewAppSetting languageNewAppSetting,
      BlockingFeatureActions blockingFeatureActions, TrackerWrapper appTracker) {
    // checkNotNull passes a non-null module result straight through. A null result throws a
    // NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideNavigationDrawerPresenterFactory(connectivityStateFlow, navigationAdapterFactory, accountAdapterFactory, accountAppSetting, userAppSetting, itemSyncManager, brand, accountChangedStateFlow, userChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, appContextManager, accountFlow, userFlow, reLoginFlow, saleAvailableStateFlow, accountLastSignedAppSetting, sessionAppSetting, countryOldAppSetting, countryNewAppSetting, onBoardingNotificationsAppSetting, downtimesAppSetting, supportAppSetting, countryFlow, userRedirectCountryAppSetting, environmentAppSetting, languageNewAppSetting, blockingFeatureActions, appTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
