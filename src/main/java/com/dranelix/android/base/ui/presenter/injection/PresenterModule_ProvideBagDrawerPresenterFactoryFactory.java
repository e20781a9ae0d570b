/*
 * Supplies the bag drawer presenter's factory by resolving seventeen injected dependencies and
 * handing them to PresenterModule.provideBagDrawerPresenterFactory. An instance is built through
 * create or the constructor, which only stores the module and the providers. get then pulls one
 * value from each provider in declaration order and passes them, with the module, to the static
 * provideBagDrawerPresenterFactory. That static method is the only place the module is invoked and
 * the only place a null result is rejected. Nothing beyond the final references set at
 * construction is kept, so no result is cached between get calls.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.base.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so an instance stands in as a Provider of
 * BagDrawerOldPresenter.Factory. get itself keeps no copy of what it returns, so each call runs
 * the module method again.
 */
public final class PresenterModule_ProvideBagDrawerPresenterFactoryFactory implements Factory<BagDrawerOldPresenter.Factory> {
  /**
   * Module whose provideBagDrawerPresenterFactory does the actual construction. It is not
   * null-checked here, so a null module surfaces as a NullPointerException only when get or the
   * static provider method runs.
   */
  private final PresenterModule module;

  /**
   * First of seventeen providers, one per parameter of the module method. They are held rather
   * than resolved so that nothing is fetched until get is called, and the field order here mirrors
   * the argument order used in get.
   */
  private final Provider<BagItemOldAdapter.Factory> bagAdapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<BagTotalPriceStateFlow> totalPriceStateFlowProvider;

  private final Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<ReLoginFlow> reLoginFlowProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Supplies the TrackerWrapper passed as the appTracker argument, the last parameter of the
   * module method.
   */
  private final Provider<TrackerWrapper> appTrackerProvider;

  public PresenterModule_ProvideBagDrawerPresenterFactoryFactory(PresenterModule module,
      Provider<BagItemOldAdapter.Factory> bagAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<BagTotalPriceStateFlow> totalPriceStateFlowProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and only fails, with
    // a NullPointerException, at its get() call inside get.
    this.module = module;
    this.bagAdapterFactoryProvider = bagAdapterFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.totalPriceStateFlowProvider = totalPriceStateFlowProvider;
    this.bagLastSyncedAppSettingProvider = bagLastSyncedAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
    this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.reLoginFlowProvider = reLoginFlowProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public BagDrawerOldPresenter.Factory get() {
    // Java evaluates arguments left to right, so each provider is queried once per call, in
    // exactly this order, before the module runs. If one throws, the later providers are not
    // touched and the module method is never reached. For example, a failure in
    // sessionManagerProvider leaves the last eight providers unqueried.
    return provideBagDrawerPresenterFactory(module, bagAdapterFactoryProvider.get(), connectivityStateFlowProvider.get(), totalPriceStateFlowProvider.get(), bagLastSyncedAppSettingProvider.get(), bagCountAppSettingProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), componentsAppSettingProvider.get(), sessionManagerProvider.get(), accountChangedStateFlowProvider.get(), countryChangedStateFlowProvider.get(), languageChangedStateFlowProvider.get(), accountLastSignedAppSettingProvider.get(), accountAppSettingProvider.get(), reLoginFlowProvider.get(), imageUrlFactoryProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same eighteen arguments, the module
   * plus seventeen providers, in the same order. Parameters are positional, so callers must keep
   * this order.
   */
  public static PresenterModule_ProvideBagDrawerPresenterFactoryFactory create(
      PresenterModule module,
      Provider<BagItemOldAdapter.Factory> bagAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<BagTotalPriceStateFlow> totalPriceStateFlowProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    return new PresenterModule_ProvideBagDrawerPresenterFactoryFactory(module, bagAdapterFactoryProvider, connectivityStateFlowProvider, totalPriceStateFlowProvider, bagLastSyncedAppSettingProvider, bagCountAppSettingProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, componentsAppSettingProvider, sessionManagerProvider, accountChangedStateFlowProvider, countryChangedStateFlowProvider, languageChangedStateFlowProvider, accountLastSignedAppSettingProvider, accountAppSettingProvider, reLoginFlowProvider, imageUrlFactoryProvider, appTrackerProvider);
  }

  /**
   * Can be called on its own when the caller already holds the resolved values, bypassing the
   * providers. The module's result is passed through unchanged unless it is null.
   */
  public static BagDrawerOldPresenter.Factory provideBagDrawerPresenterFactory(
      PresenterModule module, BagItemOldAdapter.Factory bagAdapterFactory,
      ConnectivityStateFlow connectivityStateFlow, BagTotalPriceStateFlow totalPriceStateFlow,
      BagLastSyncedAppSetting bagLastSyncedAppSetting, BagCountAppSetting bagCountAppSetting,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
      ComponentsAppSetting componentsAppSetting, SessionManager sessionManager,
      AccountChangedStateFlow accountChangedStateFlow,
      CountryChangedOldStateFlow countryChangedStateFlow,
      LanguageChangedStateFlow languageChangedStateFlow,
      AccountLastSignedAppSetting accountLastSignedAppSetting,
      AccountAppSetting accountAppSetting, ReLoginFlow reLoginFlow,
      ImageUrlFactory imageUrlFactory, TrackerWrapper appTracker) {
    // checkNotNull turns a null from the module into an immediate NullPointerException carrying
    // this message, so a provides method that is not marked nullable cannot hand null to code that
    // injects the factory.
    return Preconditions.checkNotNull(module.provideBagDrawerPresenterFactory(bagAdapterFactory, connectivityStateFlow, totalPriceStateFlow, bagLastSyncedAppSetting, bagCountAppSetting, countryOldAppSetting, languageOldAppSetting, componentsAppSetting, sessionManager, accountChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, accountLastSignedAppSetting, accountAppSetting, reLoginFlow, imageUrlFactory, appTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
