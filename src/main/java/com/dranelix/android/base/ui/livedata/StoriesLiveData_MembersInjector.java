/*
 * Fills the three dependency fields of an existing StoriesLiveData from javax.inject providers: a
 * stories request factory, a language setting and a TrackerFacade. injectMembers takes one value
 * from each provider in turn and assigns it through the matching static inject method. That method
 * writes the field directly, so those fields must be reachable from this package.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoriesLiveData_MembersInjector implements MembersInjector<StoriesLiveData> {
    private final Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<TrackerFacade> appTrackerProvider;

    /**
     * Stores the providers without calling them; the same injector can serve many StoriesLiveData
     * objects, each receiving whatever its own get() calls return.
     */
    public StoriesLiveData_MembersInjector(Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
        this.storiesRequestFactoryProvider = storiesRequestFactoryProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<StoriesLiveData> create(Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
        return new StoriesLiveData_MembersInjector(storiesRequestFactoryProvider, languageOldAppSettingProvider, appTrackerProvider);
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.StoriesLiveData.storiesRequestFactory")
    public static void injectStoriesRequestFactory(StoriesLiveData instance, GetStoriesByCategoryRequestFactory storiesRequestFactory) {
        instance.storiesRequestFactory = storiesRequestFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.StoriesLiveData.languageOldAppSetting")
    public static void injectLanguageOldAppSetting(StoriesLiveData instance, LanguageOldAppSetting languageOldAppSetting) {
        instance.languageOldAppSetting = languageOldAppSetting;
    }

    /**
     * The field is named appTracker while its type is TrackerFacade; the signature string must
     * match the field name, not the type.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.StoriesLiveData.appTracker")
    public static void injectAppTracker(StoriesLiveData instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }

    @Override
    public void injectMembers(StoriesLiveData instance) {
        // Each call runs all three get() calls again and overwrites the fields, so injecting one
        // instance twice replaces its factory, language setting and tracker with the providers'
        // current results.
        injectStoriesRequestFactory(instance, storiesRequestFactoryProvider.get());
        injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }
}
