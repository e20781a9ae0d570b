package com.dranelix.android.base.injection.module;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.core.ResourceProvider;
import com.dranelix.android.base.ui.view.core.ResourceProviderActions;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dranelix.android.base.modularisation.optimizely.OptimizelyManagerActionsProvider;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.DomainCountryRepository;
import com.dranelix.android.base.utils.AppUtils;
import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.country.repository.CountryRepository;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.session.repository.SessionHandler;
import com.obrario.core.networking.HttpLoggingLevel;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.sdk.wallet.model.PaymentSystem;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The application itself and the defaults the settings start from.
 */
@Module
public class ApplicationModule {

    /** Same value as EnvironmentUtils.ENVIRONMENT_LEGACY_PRODUCTION. */
    private static final String DEFAULT_ENVIRONMENT_LEGACY = "[LEGACY] production";

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    public Context provideApplicationContext() {
        return application;
    }

    /** The same, under Hilt's qualifier, which the classes shared with the Hilt graph ask for. */
    @Provides
    @ApplicationContext
    public Context provideQualifiedApplicationContext() {
        return application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    /** Release builds talk to live production; the debug options may choose another. */
    @Provides
    @Named("defaultEnvironment")
    public String provideDefaultEnvironment() {
        return EnvironmentManager.ENVIRONMENT_LIVE_PRODUCTION;
    }

    @Provides
    @Named("defaultEnvironmentLegacy")
    public String provideDefaultEnvironmentLegacy() {
        return DEFAULT_ENVIRONMENT_LEGACY;
    }

    /** The device's language, as the legacy language setting starts from it. */
    @Provides
    @Named("defaultOldLanguage")
    public String provideDefaultOldLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The country the country setting starts from. */
    @Provides
    @Named("defaultCountry")
    public String provideDefaultCountry(Context context) {
        return context.getString(R.string.default_country_iso);
    }

    /** The HTTP logging level until one is chosen in the debug options: none (the first level). */
    @Provides
    @Named("defaultHttpLoggingLevel")
    public Integer provideDefaultHttpLoggingLevel() {
        return LoggingUtils.INSTANCE.getHttpLoggingLevelId(HttpLoggingLevel.None);
    }

    /** Whether the app runs on a tablet (its resources say so), under the name most classes ask for. */
    @Provides
    @Named("isTablet")
    public Boolean provideIsTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /** The same, unnamed, as the experiment manager's factory takes it. */
    @Provides
    public Boolean provideIsTabletUnnamed(@Named("isTablet") Boolean isTablet) {
        return isTablet;
    }

    @Provides
    public OptimizelyManagerActions provideOptimizelyManagerActions(OptimizelyManagerActionsProvider provider) {
        return provider;
    }

    /** The analytics tracker of the app's tracking configuration; one for the process. */
    @Provides
    @Singleton
    public Tracker provideTracker(Context context) {
        return GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }

    @Provides
    public PaymentSystem provideDefaultPaymentSystem(Context context) {
        return PaymentSystem.valueOf(context.getString(R.string.default_payment_system));
    }

    @Provides
    public ResourceProviderActions provideStringProvider(ResourceProvider resourceProvider) {
        return resourceProvider;
    }

    /**
     * The handler the presenters and screens hand a crash to: the one the process has when it
     * is asked (Android's, or a crash reporter's installed at start).
     */
    @Provides
    public Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler() {
        return (thread, throwable) -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

    @Provides
    @Named("useLegacyApi")
    public Boolean provideUseLegacyApi(Context context) {
        return context.getResources().getBoolean(R.bool.use_legacy_api);
    }

    @Provides
    @Singleton
    public ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The installed package's version name ("0.0.0" if the package cannot be read). */
    @Provides
    @Named("appVersionName")
    public String provideAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    /** The file of the legacy (ORMLite) database, one per brand. */
    @Provides
    @Named("databaseName")
    public String provideDatabaseName(Brand brand) {
        return brand.name().toLowerCase(Locale.ROOT) + "-ormlite-db";
    }

    /** The legacy database's version: that of DatabaseHelper's last update step (UpdateToVersion5). */
    @Provides
    @Named("databaseVersion")
    public Integer provideDatabaseVersion() {
        return 5;
    }

    /**
     * The locale of the chosen language (the default one's in the current country until one is
     * chosen); prices are shown in the language's locale with the current country.
     */
    @Provides
    public LocaleManager provideLocaleManager(LanguageManager languageManager, CountryManager countryManager) {
        return new LocaleManager() {
            @Override
            public Locale getLocale() {
                return Locale.forLanguageTag(languageManager.getLanguageLocaleOrDefault().replace('_', '-'));
            }

            @Override
            public Locale getCurrencyLocale() {
                return new Locale(languageManager.getLanguageIsoOrDefault(), countryManager.getCountryIso());
            }
        };
    }

    /** The user is authenticated when the session store holds a signed-in user's token. */
    @Provides
    public SessionHandler provideSessionHandler(AppSessionStore appSessionStore) {
        return appSessionStore::isUserAuthenticated;
    }

    @Provides
    public CountryRepository provideCountryRepository(DomainCountryRepository repository) {
        return repository;
    }
}
