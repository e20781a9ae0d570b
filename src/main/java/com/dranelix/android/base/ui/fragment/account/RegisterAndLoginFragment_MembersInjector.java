/*
 * Injects seven dependencies into the register and login fragment: an analytics tracker, the
 * brand, and five settings objects, among them both a new and an old language setting. Providers
 * are captured by the constructor or the static create factory. injectMembers pulls one value from
 * each provider, and each static inject method writes one value into its field. The inject methods
 * share no state, so the order in injectMembers only decides which provider is queried first.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterAndLoginFragment_MembersInjector implements MembersInjector<RegisterAndLoginFragment> {
    /**
     * The constructor only stores providers; no dependency is obtained until injection.
     */
    private final Provider<TrackerFacade> appTrackerProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

    private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

    private final Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider;

    /**
     * create passes its arguments positionally. Because all seven provider types differ, passing
     * them in the wrong order is a compile error rather than a silent swap.
     */
    public RegisterAndLoginFragment_MembersInjector(
        Provider<TrackerFacade> appTrackerProvider,
        Provider<Brand> brandProvider,
        Provider<CountryNewAppSetting> countryNewAppSettingProvider,
        Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
        Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
        Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
        Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider) {
        this.appTrackerProvider = appTrackerProvider;
        this.brandProvider = brandProvider;
        this.countryNewAppSettingProvider = countryNewAppSettingProvider;
        this.languageNewAppSettingProvider = languageNewAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
        this.preselectMarketingCountriesAppSettingProvider = preselectMarketingCountriesAppSettingProvider;
    }

    /**
     * Mirrors the constructor argument for argument and returns the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<RegisterAndLoginFragment> create(
            Provider<TrackerFacade> appTrackerProvider,
            Provider<Brand> brandProvider,
            Provider<CountryNewAppSetting> countryNewAppSettingProvider,
            Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
            Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider) {
        return new RegisterAndLoginFragment_MembersInjector(appTrackerProvider, brandProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, languageOldAppSettingProvider, enableSmartLockAppSettingProvider, preselectMarketingCountriesAppSettingProvider);
    }

    @Override
    public void injectMembers(RegisterAndLoginFragment instance) {
        // Seven provider lookups in a row. If any get throws, the fields already written stay set
        // and the later ones keep their previous values.
        injectAppTracker(instance, appTrackerProvider.get());
        injectBrand(instance, brandProvider.get());
        injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
        injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
        // The old and new language settings are separate objects, and each goes into its own
        // field.
        injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
        injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
        injectPreselectMarketingCountriesAppSetting(instance, preselectMarketingCountriesAppSettingProvider.get());
    }



    /**
     * Each static setter writes one field without reading any other. It can therefore be used
     * alone, for instance in a test, to replace a single dependency after full injection.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.appTracker")
    public static void injectAppTracker(RegisterAndLoginFragment instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.brand")
    public static void injectBrand(RegisterAndLoginFragment instance, Brand brand) {
        instance.brand = brand;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.countryNewAppSetting")
    public static void injectCountryNewAppSetting(RegisterAndLoginFragment instance,
            CountryNewAppSetting countryNewAppSetting) {
        instance.countryNewAppSetting = countryNewAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.languageNewAppSetting")
    public static void injectLanguageNewAppSetting(RegisterAndLoginFragment instance,
            LanguageNewAppSetting languageNewAppSetting) {
        instance.languageNewAppSetting = languageNewAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.languageOldAppSetting")
    public static void injectLanguageOldAppSetting(RegisterAndLoginFragment instance,
            LanguageOldAppSetting languageOldAppSetting) {
        instance.languageOldAppSetting = languageOldAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.enableSmartLockAppSetting")
    public static void injectEnableSmartLockAppSetting(RegisterAndLoginFragment instance,
            EnableSmartLockAppSetting enableSmartLockAppSetting) {
        instance.enableSmartLockAppSetting = enableSmartLockAppSetting;
    }

    /**
     * Same pattern as the other setters. The statement is split so that instance sits on the
     * signature line, but it is a single assignment.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment.preselectMarketingCountriesAppSetting")
    public static void injectPreselectMarketingCountriesAppSetting(RegisterAndLoginFragment instance,
            PreselectMarketingCountriesAppSetting preselectMarketingCountriesAppSetting) { instance
            .preselectMarketingCountriesAppSetting = preselectMarketingCountriesAppSetting;
    }
}
