/*
 * Injects a PidLiveData with a LadApiClient plus the old country and language settings. Three
 * Providers are stored at construction. injectMembers resolves them in declaration order and
 * writes each value into its field through a static setter, and the setters can also be called on
 * their own.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PidLiveData_MembersInjector implements MembersInjector<PidLiveData> {
    private final Provider<LadApiClient> ladApiClientProvider;

    /**
     * LoginLiveData is also injected with the CountryOldAppSetting type. Whether both receive one
     * shared object depends on how the Provider passed in is scoped.
     */
    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    public PidLiveData_MembersInjector(Provider<LadApiClient> ladApiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        this.ladApiClientProvider = ladApiClientProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    /**
     * Forwards the three Providers to the constructor in the same order.
     */
    public static MembersInjector<PidLiveData> create(Provider<LadApiClient> ladApiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new PidLiveData_MembersInjector(ladApiClientProvider, countryOldAppSettingProvider,
            languageOldAppSettingProvider);
    }

    @Override
    public void injectMembers(PidLiveData instance) {
        // The API client is resolved before the two settings, so a failure in its Provider leaves
        // all three fields unset.
        injectLadApiClient(instance, ladApiClientProvider.get());
        injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
        injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.PidLiveData.ladApiClient")
    public static void injectLadApiClient(PidLiveData instance,
            LadApiClient ladApiClient) {
        instance.ladApiClient = ladApiClient;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.PidLiveData.countryOldAppSetting")
    public static void injectCountryOldAppSetting(PidLiveData instance,
            CountryOldAppSetting countryOldAppSetting) {
        instance.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * This is the last field written; once it is set, all three dependencies are in place.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.PidLiveData.languageOldAppSetting")
    public static void injectLanguageOldAppSetting(PidLiveData instance,
            LanguageOldAppSetting languageOldAppSetting) {
        instance.languageOldAppSetting = languageOldAppSetting;
    }
}
