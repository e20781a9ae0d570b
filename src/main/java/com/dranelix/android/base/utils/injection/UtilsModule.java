/*
 * Declares how Dagger builds a set of app-wide helpers. Some bindings return existing static
 * instances, NotificationUtils is built fresh on each request, and the two SDK managers are built
 * from settings, managers and schedulers that Dagger resolves from other bindings. No method here
 * carries a scope annotation, so Dagger calls the method again on each request; any sharing comes
 * from the static instances the methods return.
 */
package com.dranelix.android.base.utils.injection;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.modularisation.externalSdkManager.ThreatMetrixSdkManager;
import com.dranelix.android.base.modularisation.externalSdkManager.SwrveSdkManager;
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.android.base.utils.VisualSearchUtils;

import com.dranelix.domain.country.CountryManager;
import com.dranelix.core.Schedulers;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.SwrveInitializedAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.Provides;

/**
 * The app's utilities; the country and language managers are the app's one CountryUtils and
 * LanguageUtils.
 */
@dagger.Module
public class UtilsModule {

    @Provides
    public LoggingUtils provideLoggingUtils() {
        // Returns the INSTANCE field instead of constructing one, so every request yields whatever
        // object that field holds.
        return LoggingUtils.INSTANCE;
    }

    @Provides
    public CountryManager provideCountryManager() {
        // Binds the CountryManager interface to CountryUtils' shared instance, so code that asks
        // for the interface receives that instance.
        return CountryUtils.getInstance();
    }

    @Provides
    public LanguageManager provideLanguageManager() {
        return LanguageUtils.getInstance();
    }

    @Provides
    public NotificationUtils provideNotificationUtils() {
        // Unlike the helpers above, a new NotificationUtils is built on each request.
        return new NotificationUtils();
    }

    /** The app's one VisualSearchUtils. */
    @Provides
    public VisualSearchUtils provideVisualSearchUtils() {
        return VisualSearchUtils.getInstance();
    }

    /** Swrve's manager, which the Application starts. */
    @Provides
    public SwrveSdkManager provideSwrveSdkManager(UserAppSetting userAppSetting, LanguageManager languageManager,
            SwrveInitializedAppSetting swrveInitializedAppSetting, TrackerFacade analyticsTracker,
            TrackingConsentsInitializer trackingConsentsInitializer, CountryNewAppSetting countryNewAppSetting, Schedulers schedulers) {
        // Arguments go in the constructor's own order. Dagger resolves each parameter from other
        // bindings, and a new manager is built on each call.
        return new SwrveSdkManager(userAppSetting, languageManager, swrveInitializedAppSetting, analyticsTracker,
                trackingConsentsInitializer, countryNewAppSetting, schedulers);
    }

    /** The device profiling's manager, which the Application starts. */
    @Provides
    public ThreatMetrixSdkManager provideThreatMetrixSdkManager(TrackingConsentsInitializer trackingConsentsInitializer,
            CountryNewAppSetting countryNewAppSetting) {
        // Built fresh on each request from the consents initializer and the country setting.
        return new ThreatMetrixSdkManager(trackingConsentsInitializer, countryNewAppSetting);
    }

}
