/*
 * Builds AccountViewModel instances for Dagger. The factory stores one javax.inject.Provider for
 * each of the sixteen constructor dependencies. get() resolves every provider in a fixed order and
 * hands the values to newInstance, which calls the AccountViewModel constructor directly. create()
 * only wraps the providers, and newInstance can be called on its own with dependencies that are
 * already built. No dependency is resolved when the factory is made; every lookup happens inside
 * get(), so each call yields a fresh view model. Whether the dependencies inside it are shared
 * depends on how their own providers are bound.
 */
package com.dranelix.android.base.ui.account.landing.viewmodel;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;
import com.dranelix.android.base.ui.account.InAppUpdates;
import com.dranelix.android.base.ui.account.landing.item.AccountFactory;
import com.dranelix.android.base.ui.account.tracker.AccountTrackerDelegate;
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.country.repository.CountryRepository;
import com.dranelix.domain.user.usecase.SignOutUseCase;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.RecentProductsAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that Hilt's ApplicationContext qualifier is used by an injected
 * dependency. The scope metadata carries no scope, so the factory itself caches nothing and get()
 * builds a new view model every time.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * The fields hold providers rather than instances so that resolution is put off until get().
   * They are final and set once in the constructor, so the same sixteen providers serve every
   * call.
   */
  private final Provider<AccountFactory> accountFactoryProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<InAppUpdates> inAppUpdatesProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<GetDesignersRepository> designerRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AccountTrackerDelegate> accountTrackerDelegateProvider;

  public AccountViewModel_Factory(Provider<AccountFactory> accountFactoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<InAppUpdates> inAppUpdatesProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider, Provider<CountryManager> countryManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<Context> contextProvider, Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AccountTrackerDelegate> accountTrackerDelegateProvider) {
    // Providers are stored exactly as given, with no null check. A null provider therefore goes
    // unnoticed here and only fails with a NullPointerException when get() dereferences it.
    this.accountFactoryProvider = accountFactoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.inAppUpdatesProvider = inAppUpdatesProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.designerRepositoryProvider = designerRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.trackingConsentsInitializerProvider = trackingConsentsInitializerProvider;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.accountTrackerDelegateProvider = accountTrackerDelegateProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are asked left to right, in the same order as the view model's constructor
    // parameters. If one throws, the exception propagates, the values already resolved are dropped
    // and no view model is created. All sixteen parameter types differ, so reordering these
    // arguments would fail to compile instead of silently swapping dependencies.
    return newInstance(accountFactoryProvider.get(), signOutUseCaseProvider.get(), appTrackerProvider.get(), inAppUpdatesProvider.get(), bagCountAppSettingProvider.get(), catalogAppSettingProvider.get(), recentProductsAppSettingProvider.get(), designerRepositoryProvider.get(), countryRepositoryProvider.get(), countryManagerProvider.get(), appSessionStoreProvider.get(), notificationUtilsProvider.get(), trackingConsentsInitializerProvider.get(), contextProvider.get(), environmentManagerProvider.get(), accountTrackerDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list that only forwards its
   * arguments. Any dependency added later must go into the constructor, this method, get() and
   * newInstance at the same position.
   */
  public static AccountViewModel_Factory create(Provider<AccountFactory> accountFactoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<InAppUpdates> inAppUpdatesProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider, Provider<CountryManager> countryManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<Context> contextProvider, Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AccountTrackerDelegate> accountTrackerDelegateProvider) {
    return new AccountViewModel_Factory(accountFactoryProvider, signOutUseCaseProvider, appTrackerProvider, inAppUpdatesProvider, bagCountAppSettingProvider, catalogAppSettingProvider, recentProductsAppSettingProvider, designerRepositoryProvider, countryRepositoryProvider, countryManagerProvider, appSessionStoreProvider, notificationUtilsProvider, trackingConsentsInitializerProvider, contextProvider, environmentManagerProvider, accountTrackerDelegateProvider);
  }

  public static AccountViewModel newInstance(AccountFactory accountFactory,
      SignOutUseCase signOutUseCase, TrackerFacade appTracker, InAppUpdates inAppUpdates,
      BagCountAppSetting bagCountAppSetting, CatalogAppSetting catalogAppSetting,
      RecentProductsAppSetting recentProductsAppSetting,
      GetDesignersRepository designerRepository, CountryRepository countryRepository,
      CountryManager countryManager, AppSessionStore appSessionStore,
      NotificationUtils notificationUtils,
      TrackingConsentsInitializer trackingConsentsInitializer, Context context,
      EnvironmentManager environmentManager, AccountTrackerDelegate accountTrackerDelegate) {
    // Builds the view model straight from resolved values, so a caller that already holds the
    // dependencies needs no providers. Each call creates a new instance, and nothing is checked or
    // cached on the way.
    return new AccountViewModel(accountFactory, signOutUseCase, appTracker, inAppUpdates, bagCountAppSetting, catalogAppSetting, recentProductsAppSetting, designerRepository, countryRepository, countryManager, appSessionStore, notificationUtils, trackingConsentsInitializer, context, environmentManager, accountTrackerDelegate);
  }
}
