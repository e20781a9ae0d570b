/*
 * Builds each persistence setting object for the dependency graph: each @Provides method takes the
 * SharedPreferenceStore from the graph and wraps it in one setting class, so all settings here
 * read and write through that store type. The methods keep no state and need no call order.
 * @Singleton asks the component to keep the first instance of each setting it builds. The
 * per-setting factory classes in this package call these methods when a setting is requested.
 * Dagger matches providers by return type, so a second method returning an already-bound type
 * would be a duplicate-binding error.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.AbbaNotificationTimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.apps.core.persistence.settings.HttpLoggingAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LegacyApiAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.OnBoardingAppSetting;
import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SessionCookiesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SizeUnitAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no fields, so the module instance handed to each factory contributes only its methods, and
 * any instance works as well as another.
 */
@dagger.Module
public class PersistenceModule {

    @Provides @Singleton
    public SaleAppSetting provideSaleAppSetting(SharedPreferenceStore storage) {
        return new SaleAppSetting(storage);
    }

    /**
     * Country and language each exist as an Old and a New setting class. Both are bound as
     * separate types over the same store type, so injecting one never yields the other.
     */
    @Provides @Singleton
    public CountryOldAppSetting provideOldCountryAppSetting(SharedPreferenceStore storage) {
        return new CountryOldAppSetting(storage);
    }

    @Provides @Singleton
    public HttpLoggingAppSetting provideHttpLoggingAppSetting(SharedPreferenceStore storage) {
        return new HttpLoggingAppSetting(storage);
    }

    @Provides @Singleton
    public DebugConfigurationAppSetting provideDebugConfigurationAppSetting(SharedPreferenceStore storage) {
        return new DebugConfigurationAppSetting(storage);
    }

    @Provides @Singleton
    public CountryNewAppSetting provideCountryNewAppSetting(SharedPreferenceStore storage) {
        return new CountryNewAppSetting(storage);
    }

    @Provides @Singleton
    public SizeUnitAppSetting provideSizeUnitAppSetting(SharedPreferenceStore storage) {
        return new SizeUnitAppSetting(storage);
    }

    @Provides @Singleton
    public LanguageOldAppSetting provideLanguageOldAppSetting(SharedPreferenceStore storage) {
        return new LanguageOldAppSetting(storage);
    }

    @Provides @Singleton
    public LanguageNewAppSetting provideLanguageNewAppSetting(SharedPreferenceStore storage) {
        return new LanguageNewAppSetting(storage);
    }

    /**
     * The three bag settings are separate singletons with nothing here linking them, so each is
     * written through the store on its own.
     */
    @Provides @Singleton
    public BagCountAppSetting provideBagCountAppSetting(SharedPreferenceStore storage) {
        return new BagCountAppSetting(storage);
    }

    @Provides @Singleton
    public BagLastSyncedAppSetting provideBagLastSyncedAppSetting(SharedPreferenceStore storage) {
        return new BagLastSyncedAppSetting(storage);
    }

    @Provides @Singleton
    public BagLastModifiedAppSetting provideBagLastModifiedAppSetting(SharedPreferenceStore storage) {
        return new BagLastModifiedAppSetting(storage);
    }

    /**
     * Unlike its neighbours this method is package-private, so only code in this package can call
     * it directly. As a provider it still adds LocaleAppSetting to the graph.
     */
    @Provides @Singleton
    LocaleAppSetting provideLocaleAppSetting(SharedPreferenceStore storage) {
        return new LocaleAppSetting(storage);
    }

    @Provides @Singleton
    public AbbaNotificationTimeAppSetting provideAbbaNotificationTimeAppSetting(SharedPreferenceStore storage) {
        return new AbbaNotificationTimeAppSetting(storage);
    }

    /**
     * Settings from the legacy subpackage are bound the same way as current ones and are built
     * over the same store type.
     */
    @Provides @Singleton
    public AccountAppSetting provideAccountAppSetting(SharedPreferenceStore storage) {
        return new AccountAppSetting(storage);
    }

    @Provides @Singleton
    public SearchHistoryAppSetting provideSearchHistoryAppSetting(SharedPreferenceStore storage) {
        return new SearchHistoryAppSetting(storage);
    }

    @Provides @Singleton
    public LanguageManagementSetting provideLanguageManagementSetting(SharedPreferenceStore storage) {
        return new LanguageManagementSetting(storage);
    }

    @Provides @Singleton
    public RefreshEventSetting provideRefreshEventSetting(SharedPreferenceStore storage) {
        return new RefreshEventSetting(storage);
    }

    @Provides @Singleton
    public ApproxPriceAppSetting provideApproxPriceAppSetting(SharedPreferenceStore storage) {
        return new ApproxPriceAppSetting(storage);
    }

    @Provides @Singleton
    public SkipClearEventsCacheSetting provideSkipClearEventsCacheSetting(SharedPreferenceStore storage) {
        return new SkipClearEventsCacheSetting(storage);
    }

    /**
     * The sort and reset tooltip counters are distinct types and therefore distinct singletons, so
     * injecting one never gives the other.
     */
    @Provides @Singleton
    public FabTooltipSortDisplayedNumberSetting provideFabTooltipSortDisplayedNumberSetting(SharedPreferenceStore storage) {
        return new FabTooltipSortDisplayedNumberSetting(storage);
    }

    @Provides @Singleton
    public FabTooltipResetDisplayedNumberSetting provideFabTooltipResetDisplayedNumberSetting(SharedPreferenceStore storage) {
        return new FabTooltipResetDisplayedNumberSetting(storage);
    }

    @Provides @Singleton
    public HelpSectionsAppSetting provideHelpSectionsAppSetting(SharedPreferenceStore storage) {
        return new HelpSectionsAppSetting(storage);
    }

    @Provides @Singleton
    public NotificationPreferenceAppSetting provideNotificationPreferenceAppSetting(SharedPreferenceStore storage) {
        return new NotificationPreferenceAppSetting(storage);
    }

    @Provides @Singleton
    public LegacyApiAppSetting provideLegacyApiAppSetting(SharedPreferenceStore storage) {
        return new LegacyApiAppSetting(storage);
    }

    @Provides @Singleton
    public ClearanceEventGatedAppSetting provideClearanceEventGatedAppSetting(SharedPreferenceStore storage) {
        return new ClearanceEventGatedAppSetting(storage);
    }

    /**
     * The binding is chosen by the return type SupportAppSetting and the method name plays no part
     * in resolution, so anything injecting SupportAppSetting receives the object built here.
     */
    @Provides @Singleton
    public SupportAppSetting provideRecommendedAppVersionAppSetting(SharedPreferenceStore storage) {
        return new SupportAppSetting(storage);
    }

    @Provides @Singleton
    public ServiceMessagesAppSetting provideServiceMessagesAppSetting(SharedPreferenceStore storage) {
        return new ServiceMessagesAppSetting(storage);
    }

    @Provides @Singleton
    public MigrationAppSetting provideMigrationAppSetting(SharedPreferenceStore storage) {
        return new MigrationAppSetting(storage);
    }

    @Provides @Singleton
    public SessionCookiesAppSetting provideSessionCookiesAppSetting(SharedPreferenceStore storage) {
        return new SessionCookiesAppSetting(storage);
    }

    @Provides @Singleton
    public OnBoardingAppSetting provideOnBoardingAppSetting(SharedPreferenceStore storage) {
        return new OnBoardingAppSetting(storage);
    }

    @Provides @Singleton
    public EnableSmartLockAppSetting provideEnableSmartLockAppSetting(SharedPreferenceStore storage) {
        return new EnableSmartLockAppSetting(storage);
    }

    /**
     * EnvironmentAppSetting's constructor takes a KeyValueStore. Passing SharedPreferenceStore
     * compiles only because that class is a KeyValueStore, so this setting is handed the same
     * store type as the rest.
     */
    @Provides @Singleton
    public EnvironmentAppSetting provideEnvironmentAppSetting(SharedPreferenceStore storage) {
        return new EnvironmentAppSetting(storage);
    }

    /**
     * ServiceMessagesStateAppSetting and ServiceMessagesAppSetting are distinct types and distinct
     * singletons, so they are injected as separate objects.
     */
    @Provides @Singleton
    public ServiceMessagesStateAppSetting provideServiceMessagesStateAppSetting(SharedPreferenceStore storage) {
        return new ServiceMessagesStateAppSetting(storage);
    }
}
