/*
 * Dagger module that turns one SharedPreferenceStore into many typed setting objects, with one
 * provider per setting class. Every provider wraps the injected store in a new setting. A few also
 * pass a default: a constant from this class, a value the component must bind under a @Named
 * qualifier, or an unqualified PaymentSystem. None of the providers is scoped, so Dagger calls the
 * method again for each injection. Two injected settings of the same class are therefore separate
 * objects built over whatever store the component provides.
 */
package com.dranelix.android.base.injection;

import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.base.ui.deeplink.settings.DeepLinksAppSetting;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.AbbaNotificationTimeAppSetting;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting;
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.persistence.settings.HttpLoggingAppSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.LegacyApiAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;
import com.dranelix.persistence.settings.PdpV2AppSetting;
import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.persistence.settings.SessionCookiesAppSetting;
import com.dranelix.persistence.settings.SizeUnitAppSetting;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;
import com.obrario.sdk.wallet.model.PaymentSystem;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;


/** The app's settings, each kept in the shared preference store. */
@Module
public class PersistenceModule {

    /** Same values as EnvironmentUtils.ENVIRONMENT_LIVE_PRODUCTION and ENVIRONMENT_LEGACY_PRODUCTION. */
    private static final String DEFAULT_ENVIRONMENT = "live-production";
    /**
     * Passed only to EnvironmentLegacyAppSetting, while DEFAULT_ENVIRONMENT goes to
     * EnvironmentAppSetting, so the two settings are built with different second arguments.
     */
    private static final String DEFAULT_ENVIRONMENT_LEGACY = "[LEGACY] production";

    /**
     * Dagger keys each binding by its return type, so in a component using this module this is the
     * only source of AbbaNotificationTimeAppSetting. A second provider for the same type fails the
     * build.
     */
    @Provides
    public AbbaNotificationTimeAppSetting provideAbbaNotificationTimeAppSetting(SharedPreferenceStore store) {
        return new AbbaNotificationTimeAppSetting(store);
    }

    @Provides
    public ApproxPriceAppSetting provideApproxPriceAppSetting(SharedPreferenceStore store) {
        return new ApproxPriceAppSetting(store);
    }

    /**
     * The four bag settings (count, last modified, last synced and total price) are separate
     * classes, so each is its own binding, built over the injected store.
     */
    @Provides
    public BagCountAppSetting provideBagCountAppSetting(SharedPreferenceStore store) {
        return new BagCountAppSetting(store);
    }

    @Provides
    public BagLastModifiedAppSetting provideBagLastModifiedAppSetting(SharedPreferenceStore store) {
        return new BagLastModifiedAppSetting(store);
    }

    @Provides
    public BagLastSyncedAppSetting provideBagLastSyncedAppSetting(SharedPreferenceStore store) {
        return new BagLastSyncedAppSetting(store);
    }

    @Provides
    public BagTotalPriceAppSetting provideBagTotalPriceAppSetting(SharedPreferenceStore store) {
        return new BagTotalPriceAppSetting(store);
    }

    @Provides
    public CMFutureDateAppSetting provideCMFutureDateAppSetting(SharedPreferenceStore store) {
        return new CMFutureDateAppSetting(store);
    }

    @Provides
    public ClearanceEventGatedAppSetting provideClearanceEventGatedAppSetting(SharedPreferenceStore store) {
        return new ClearanceEventGatedAppSetting(store);
    }

    @Provides
    public ConfigurationLastReceivedAppSetting provideConfigurationLastReceivedAppSetting(SharedPreferenceStore store) {
        return new ConfigurationLastReceivedAppSetting(store);
    }

    /**
     * Takes the store and a String qualified as defaultCountry. An unqualified String does not
     * match that key, so without a binding under that exact name Dagger fails at compile time.
     */
    @Provides
    public CountryNewAppSetting provideCountryNewAppSetting(SharedPreferenceStore store, @Named("defaultCountry") String defaultCountry) {
        return new CountryNewAppSetting(store, defaultCountry);
    }

    @Provides
    public DebugConfigurationAppSetting provideDebugConfigurationAppSetting(SharedPreferenceStore store) {
        return new DebugConfigurationAppSetting(store);
    }

    /** The deep-link patterns the back end sends. */
    @Provides
    public DeepLinksAppSetting provideDeepLinksAppSetting(SharedPreferenceStore store) {
        return new DeepLinksAppSetting(store);
    }

    @Provides
    public EnableSmartLockAppSetting provideEnableSmartLockAppSetting(SharedPreferenceStore store) {
        return new EnableSmartLockAppSetting(store);
    }

    /**
     * The reset and sort tooltip counters are two classes, so each is injected on its own and
     * neither provider depends on the other.
     */
    @Provides
    public FabTooltipResetDisplayedNumberSetting provideFabTooltipResetDisplayedNumberSetting(SharedPreferenceStore store) {
        return new FabTooltipResetDisplayedNumberSetting(store);
    }

    @Provides
    public FabTooltipSortDisplayedNumberSetting provideFabTooltipSortDisplayedNumberSetting(SharedPreferenceStore store) {
        return new FabTooltipSortDisplayedNumberSetting(store);
    }

    /** The help centre's sections, null until they were fetched. */
    @Provides
    public HelpSectionsAppSetting provideHelpSectionsAppSetting(SharedPreferenceStore store) {
        return new HelpSectionsAppSetting(store);
    }

    @Provides
    public NotificationPreferenceAppSetting provideNotificationPreferenceAppSetting(SharedPreferenceStore store) {
        return new NotificationPreferenceAppSetting(store);
    }

    /**
     * The method name does not match the returned type. Dagger ignores names, so any injection of
     * CountryOldAppSetting uses this provider.
     */
    @Provides
    public CountryOldAppSetting provideOldCountryAppSetting(SharedPreferenceStore store) {
        return new CountryOldAppSetting(store);
    }

    /**
     * Bound as OnBoardingNotificationsAppSetting; the shorter method name plays no part in
     * injection.
     */
    @Provides
    public OnBoardingNotificationsAppSetting provideOnBoardingAppSetting(SharedPreferenceStore store) {
        return new OnBoardingNotificationsAppSetting(store);
    }

    @Provides
    public PdpV2AppSetting providePdpV2AppSetting(SharedPreferenceStore store) {
        return new PdpV2AppSetting(store);
    }

    @Provides
    public RefreshEventSetting provideRefreshEventSetting(SharedPreferenceStore store) {
        return new RefreshEventSetting(store);
    }

    @Provides
    public SaleAppSetting provideSaleAppSetting(SharedPreferenceStore store) {
        return new SaleAppSetting(store);
    }

    /**
     * A setting from the legacy package, provided the same way as the current ones, from the same
     * injected store.
     */
    @Provides
    public SearchHistoryAppSetting provideSearchHistoryAppSetting(SharedPreferenceStore store) {
        return new SearchHistoryAppSetting(store);
    }

    /**
     * The messages and their state are separate settings; injecting one does not bring in the
     * other.
     */
    @Provides
    public ServiceMessagesAppSetting provideServiceMessagesAppSetting(SharedPreferenceStore store) {
        return new ServiceMessagesAppSetting(store);
    }

    @Provides
    public ServiceMessagesStateAppSetting provideServiceMessagesStateAppSetting(SharedPreferenceStore store) {
        return new ServiceMessagesStateAppSetting(store);
    }

    @Provides
    public SessionCookiesAppSetting provideSessionCookiesAppSetting(SharedPreferenceStore store) {
        return new SessionCookiesAppSetting(store);
    }

    @Provides
    public SizeUnitAppSetting provideSizeUnitAppSetting(SharedPreferenceStore store) {
        return new SizeUnitAppSetting(store);
    }

    @Provides
    public SkipClearEventsCacheSetting provideSkipClearEventsCacheSetting(SharedPreferenceStore store) {
        return new SkipClearEventsCacheSetting(store);
    }

    @Provides
    public EnvironmentAppSetting provideEnvironmentAppSetting(SharedPreferenceStore store) {
        return new EnvironmentAppSetting(store, DEFAULT_ENVIRONMENT);
    }

    @Provides
    public EnvironmentLegacyAppSetting provideEnvironmentLegacyAppSetting(SharedPreferenceStore store) {
        return new EnvironmentLegacyAppSetting(store, DEFAULT_ENVIRONMENT_LEGACY);
    }

    /** The level binding is the one used until a level is chosen. */
    @Provides
    public HttpLoggingAppSetting provideHttpLoggingAppSetting(SharedPreferenceStore store, @Named("defaultHttpLoggingLevel") int httpLoggingLevel) {
        // The level arrives as a primitive int under the name defaultHttpLoggingLevel. Dagger
        // treats int and Integer as the same key, so a binding of either type satisfies it.
        return new HttpLoggingAppSetting(store, httpLoggingLevel);
    }

    /**
     * Uses the same defaultOldLanguage named binding as provideLanguageOldAppSetting.
     */
    @Provides
    public LanguageManagementSetting provideLanguageManagementSetting(SharedPreferenceStore store,
            @Named("defaultOldLanguage") String defaultOldLanguage) {
        return new LanguageManagementSetting(store, defaultOldLanguage);
    }

    @Provides
    public LanguageNewAppSetting provideLanguageNewAppSetting(SharedPreferenceStore store) {
        return new LanguageNewAppSetting(store);
    }

    /** The setting's own default is the device's language, as defaultOldLanguage is. */
    @Provides
    public LanguageOldAppSetting provideLanguageOldAppSetting(SharedPreferenceStore store,
            @Named("defaultOldLanguage") String defaultOldLanguage) {
        // The defaultOldLanguage parameter is part of the signature, so the component must still
        // bind that name for this setting to be injectable.
        return new LanguageOldAppSetting(store);
    }

    /**
     * useLegacyApi is a boolean binding. Like the other named values, it must be present in the
     * component, or the graph does not compile.
     */
    @Provides
    public LegacyApiAppSetting provideLegacyApiAppSetting(SharedPreferenceStore store, @Named("useLegacyApi") boolean useLegacy) {
        // The flag becomes the constructor's second argument; how it combines with a value already
        // in the store is up to LegacyApiAppSetting.
        return new LegacyApiAppSetting(store, useLegacy);
    }

    @Provides
    public AccountAppSetting provideAccountAppSetting(SharedPreferenceStore store) {
        return new AccountAppSetting(store);
    }

    @Provides
    public ComponentsAppSetting provideComponentsAppSetting(SharedPreferenceStore store) {
        return new ComponentsAppSetting(store);
    }

    @Provides
    public MigrationAppSetting provideMigrationAppSetting(SharedPreferenceStore store) {
        return new MigrationAppSetting(store);
    }

    /**
     * The default PaymentSystem is injected without a qualifier, so the component's one
     * unqualified PaymentSystem binding is used here.
     */
    @Provides
    public PaymentSystemAppSetting providePaymentSystemAppSetting(SharedPreferenceStore store, PaymentSystem defaultPaymentSystem) {
        return new PaymentSystemAppSetting(store, defaultPaymentSystem);
    }

    /** The recommended and minimum app versions come with the support setting. */
    @Provides
    public SupportAppSetting provideRecommendedAppVersionAppSetting(SharedPreferenceStore store) {
        // Dagger binds this as SupportAppSetting; no separate recommended-version type is
        // involved.
        return new SupportAppSetting(store);
    }
}
