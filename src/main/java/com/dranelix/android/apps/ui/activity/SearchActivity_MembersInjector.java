/*
 * Fills the injectable fields of a SearchActivity from twenty-three providers that are supplied
 * once, at construction, and kept for the life of the injector. The create factory or the
 * constructor stores the providers, and each injectMembers call then reads from them to populate
 * one activity instance. Twenty-one providers are passed with the instance to static helpers on
 * BaseActionBarActivity_MembersInjector, which covers the fields the base activity exposes. The
 * last three values are written straight into fields of SearchActivity. The
 * skip-clear-events-cache provider is used on both paths, so it is read twice per injection. The
 * static helper at the end sets that one field on its own.
 */
package com.dranelix.android.apps.ui.activity;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class holds no per-activity state, only providers, so one injector can be reused for any
 * number of SearchActivity instances. The suppressed unchecked and rawtypes warnings concern
 * generic provider types in this class and do not change behavior.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    // Each provider field is final and set only in the constructor. A value is obtained from it
    // only when injectMembers or the static helper calls get(), not when the injector is built.
    private final Provider<AppContextManager> appContextManagerProvider;

    private final Provider<RefreshEventSetting> refreshEventSettingProvider;

    // This provider has two consumers. It is passed to the base injector's helper and is also read
    // directly for SearchActivity's own skipClearEventsCacheSetting field, so get() runs twice per
    // injectMembers call.
    private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

    private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

    private final Provider<Language> languageProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider;

    private final Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

    private final Provider<SupportAppSetting> supportAppSettingProvider;

    private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

    private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

    private final Provider<MigrationAppSetting> migrationAppSettingProvider;

    private final Provider<DowntimeAppSetting> downtimeAppSettingProvider;

    private final Provider<CountryFlow> countryFlowProvider;

    private final Provider<ConfigurationFlow> configurationFlowProvider;

    private final Provider<AccountAppSetting> accountAppSettingProvider;

    private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

    // Among the providers, only this one and the exception-handler provider feed SearchActivity
    // fields exclusively, with no base-class helper call.
    private final Provider<Boolean> isTabletProvider;

    // Read with get() during injection and stored on the instance as uncaughtExceptionHandler.
    // Which handler object comes back depends on the provider passed in.
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

    // The parameter order is positional and must match the order create passes. Two providers of
    // the same generic type swapped by mistake would compile only if the types matched, so adding
    // a dependency means updating both signatures together.
    public SearchActivity_MembersInjector(Provider<AppContextManager> appContextManagerProvider, Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<LanguageManagementSetting> languageManagementSettingProvider, Provider<Language> languageProvider, Provider<Brand> brandProvider, Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider, Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<SupportAppSetting> supportAppSettingProvider, Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider, Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider, Provider<MigrationAppSetting> migrationAppSettingProvider, Provider<DowntimeAppSetting> downtimeAppSettingProvider, Provider<CountryFlow> countryFlowProvider, Provider<ConfigurationFlow> configurationFlowProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {  
        // These assert checks only run when the JVM has assertions enabled. Without them, a null
        // provider is stored silently and the failure shows up later as a NullPointerException at
        // the first get() call during injection.
        assert appContextManagerProvider != null;
        this.appContextManagerProvider = appContextManagerProvider;  
        assert refreshEventSettingProvider != null;
        this.refreshEventSettingProvider = refreshEventSettingProvider;  
        assert skipClearEventsCacheSettingProvider != null;
        this.skipClearEventsCacheSettingProvider = skipClearEventsCacheSettingProvider;  
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;  
        assert languageNewAppSettingProvider != null;
        this.languageNewAppSettingProvider = languageNewAppSettingProvider;  
        assert languageManagementSettingProvider != null;
        this.languageManagementSettingProvider = languageManagementSettingProvider;  
        assert languageProvider != null;
        this.languageProvider = languageProvider;  
        assert brandProvider != null;
        this.brandProvider = brandProvider;  
        assert fabTooltipSortDisplayedNumberSettingProvider != null;
        this.fabTooltipSortDisplayedNumberSettingProvider = fabTooltipSortDisplayedNumberSettingProvider;  
        assert fabTooltipResetDisplayedNumberSettingProvider != null;
        this.fabTooltipResetDisplayedNumberSettingProvider = fabTooltipResetDisplayedNumberSettingProvider;  
        assert countryOldAppSettingProvider != null;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;  
        assert countryNewAppSettingProvider != null;
        this.countryNewAppSettingProvider = countryNewAppSettingProvider;  
        assert supportAppSettingProvider != null;
        this.supportAppSettingProvider = supportAppSettingProvider;  
        assert serviceMessagesAppSettingProvider != null;
        this.serviceMessagesAppSettingProvider = serviceMessagesAppSettingProvider;  
        assert clearanceEventGatedAppSettingProvider != null;
        this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;  
        assert migrationAppSettingProvider != null;
        this.migrationAppSettingProvider = migrationAppSettingProvider;  
        assert downtimeAppSettingProvider != null;
        this.downtimeAppSettingProvider = downtimeAppSettingProvider;  
        assert countryFlowProvider != null;
        this.countryFlowProvider = countryFlowProvider;  
        assert configurationFlowProvider != null;
        this.configurationFlowProvider = configurationFlowProvider;  
        assert accountAppSettingProvider != null;
        this.accountAppSettingProvider = accountAppSettingProvider;  
        assert notificationPreferenceAppSettingProvider != null;
        this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;  
        assert isTabletProvider != null;
        this.isTabletProvider = isTabletProvider;  
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    }

    // Static factory that returns the injector typed as the MembersInjector interface. It forwards
    // every argument unchanged to the constructor and does nothing else, so it has the same null
    // and ordering rules.
    public static MembersInjector<SearchActivity> create(Provider<AppContextManager> appContextManagerProvider, Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<LanguageManagementSetting> languageManagementSettingProvider, Provider<Language> languageProvider, Provider<Brand> brandProvider, Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider, Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<SupportAppSetting> supportAppSettingProvider, Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider, Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider, Provider<MigrationAppSetting> migrationAppSettingProvider, Provider<DowntimeAppSetting> downtimeAppSettingProvider, Provider<CountryFlow> countryFlowProvider, Provider<ConfigurationFlow> configurationFlowProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
        return new SearchActivity_MembersInjector(appContextManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimeAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, isTabletProvider, uncaughtExceptionHandlerProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null activity is rejected before any provider is touched. This way no get() side
        // effects happen and no partial injection is left behind.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, in a fixed order, by passing the provider itself
        // rather than a fetched value. Each helper therefore decides when get() is called for its
        // field.
        BaseActionBarActivity_MembersInjector.injectAppContextManager(instance, appContextManagerProvider);
        // Like the line above, this keeps the provider call inside the base injector's helper, so
        // any scoping done by the provider applies there.
        BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(instance, refreshEventSettingProvider);
        BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(instance, skipClearEventsCacheSettingProvider);
        BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(instance, languageNewAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(instance, languageManagementSettingProvider);
        // The Language and Brand providers come from the API client library rather than the app's
        // settings packages. They go through the base helpers in the same way as the setting
        // providers.
        BaseActionBarActivity_MembersInjector.injectLanguage(instance, languageProvider);
        BaseActionBarActivity_MembersInjector.injectBrand(instance, brandProvider);
        BaseActionBarActivity_MembersInjector.injectFabTooltipSortDisplayedNumberSetting(instance, fabTooltipSortDisplayedNumberSettingProvider);
        BaseActionBarActivity_MembersInjector.injectFabTooltipResetDisplayedNumberSetting(instance, fabTooltipResetDisplayedNumberSettingProvider);
        BaseActionBarActivity_MembersInjector.injectCountryOldAppSetting(instance, countryOldAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectCountryNewAppSetting(instance, countryNewAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectSupportAppSetting(instance, supportAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectServiceMessagesAppSetting(instance, serviceMessagesAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectClearanceEventGatedAppSetting(instance, clearanceEventGatedAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectMigrationAppSetting(instance, migrationAppSettingProvider);
        BaseActionBarActivity_MembersInjector.injectDowntimeAppSetting(instance, downtimeAppSettingProvider);
        // The two flow providers are handled like the settings, so CountryFlow and
        // ConfigurationFlow values are obtained inside the base helpers during this same call.
        BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
        BaseActionBarActivity_MembersInjector.injectConfigurationFlow(instance, configurationFlowProvider);
        BaseActionBarActivity_MembersInjector.injectAccountAppSetting(instance, accountAppSettingProvider);
        // After this line every base-activity dependency has been handed over. The remaining
        // assignments target SearchActivity's own fields and must stay after the base calls so
        // that the subclass value is the last one written.
        BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider);
        // The Boolean from the provider is assigned directly. Its value is fixed at injection time
        // and is not re-read later, even if the provider would return something different.
        instance.isTablet = isTabletProvider.get();
        instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
        // This writes SearchActivity's own skipClearEventsCacheSetting field, separate from the
        // base-class helper call made earlier. Whether both fields end up holding the same object
        // depends on whether the provider returns a shared instance.
        instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
    }

    // Sets only the subclass skipClearEventsCacheSetting field, calling get() once. No null check
    // is made on the instance, so a null activity throws a NullPointerException at the field
    // write. This is unlike injectMembers, which gives a descriptive message.
    public static void injectSkipClearEventsCacheSetting(SearchActivity instance, Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider) {
        // Same assignment as the final step of injectMembers, available so this single field can
        // be injected without running the other twenty-two providers.
        instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
    }
}
