/*
 * Builds NewNapAppModule and ApplicationModule from the Application that Hilt supplies, then
 * forwards their provider methods one by one, so each binding here is produced by calling into a
 * module instance. Data runs from the Application, cast to NewNapApp, into NewNapAppModule, and
 * from the Application into ApplicationModule. Most providers take one of these modules as a
 * parameter, so Hilt resolves the module before the call. Several also need other bindings, such
 * as Context, Brand, the managers or AppSessionStore, which Hilt resolves first. The repository
 * providers near the end bind a domain interface to its data implementation by returning the
 * argument.
 */
package com.dranelix.android.apps.injection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.DomainCountryRepository
import com.dranelix.api.client.core.env.Brand
import com.dranelix.android.base.utils.playstore.AppRateUtils
import com.dranelix.data.repositories.account.AccountDataRepository
import com.dranelix.data.repositories.checkout.SupportedPaymentMethodsDataRepository
import com.dranelix.data.repositories.user.UserDataRepository
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.checkout.repository.SupportedPaymentMethodsRepository
import com.dranelix.domain.user.repository.UserRepository
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.analytics.injection.TrackingAppModule
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.apps.NewNapApp
import com.dranelix.android.base.core.api.injection.ApiClientModule
import com.dranelix.android.base.core.database.ormlite.injection.DaoModule
import com.dranelix.android.base.core.database.ormlite.injection.OrmLiteModule
import com.dranelix.android.base.core.rx.observable.injection.ApiObservableNewModule
import com.dranelix.android.base.core.rx.observable.injection.AppObservableModule
import com.dranelix.android.base.injection.PersistenceModule
import com.dranelix.android.base.injection.RoomModule
import com.dranelix.android.base.injection.module.AppOverridableModule
import com.dranelix.android.base.injection.module.ApplicationModule
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.modularisation.optimizely.OptimizelyManagerActionsProvider
import com.dranelix.android.base.ui.flow.injection.FlavourFlowModule
import com.dranelix.android.base.ui.flow.injection.FlowModule
import com.dranelix.android.base.ui.presenter.injection.FlavourPresenterModule
import com.dranelix.android.base.ui.view.core.ResourceProvider
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.android.base.utils.injection.UtilsModule
import com.dranelix.api.client.bag.injection.ClientModule
import com.dranelix.api.client.core.injection.CoreModule
import com.dranelix.api.client.lad.injection.HackModule
import com.dranelix.core.ApplicationActions
import com.dranelix.core.qualifiers.ForApplication
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrario.sdk.wallet.model.PaymentSystem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import javax.inject.Named
import javax.inject.Singleton
import com.dranelix.api.client.content.injection.ClientModule as ContentClientModule
import com.dranelix.api.client.country.injection.ClientModule as CountryClientModule
import com.dranelix.api.client.help.injection.ClientModule as HelpCenterClientModule
import com.dranelix.api.client.journal.injection.ClientModule as JournalClientModule
import com.dranelix.api.client.lad.injection.ClientModule as LadClientModule
import com.dranelix.api.client.login.injection.ClientModule as LoginClientModule
import com.dranelix.api.client.recommendation.injection.ClientModule as RecommendationClientModule
import com.dranelix.api.client.search.injection.ClientModule as SearchClientModule
import com.dranelix.api.client.wishlist.injection.ClientModule as WishListClientModule

/**
 * Hands NewNapAppComponent's modules to Hilt's root, so the screens and view models that Hilt
 * injects draw on the same bindings as the application component. RepositoryModule and
 * FlavourApiObservableNewModule are installed in Hilt's root themselves. The two modules built
 * with the application are built here from the Application that Hilt holds, and each of their
 * bindings that Hilt does not give itself is handed on (the core module gives Hilt the refresher and
 * the schedulers).
 */
@Module(includes = [TrackingAppModule::class, ApiObservableNewModule::class, AppOverridableModule::class,
    AppObservableModule::class, ApiClientModule::class, ClientModule::class, CoreModule::class,
    CountryClientModule::class, WishListClientModule::class, RecommendationClientModule::class,
    JournalClientModule::class, ContentClientModule::class, LadClientModule::class, LoginClientModule::class,
    SearchClientModule::class, HelpCenterClientModule::class, DaoModule::class, FlavourPresenterModule::class,
    FlavourFlowModule::class, FlowModule::class, HackModule::class, OrmLiteModule::class, PersistenceModule::class,
    UtilsModule::class, RoomModule::class])
/**
 * Modules listed in includes are installed along with this one, so their bindings share the
 * singleton graph with the providers below.
 */
@InstallIn(SingletonComponent::class)
object NewNapAppHiltModule {

    /**
     * Casts the injected Application to NewNapApp, so an app running under any other Application
     * class fails here with ClassCastException. The provider is unscoped, so Hilt calls it again
     * for each provision that needs the module.
     */
    @Provides
    fun provideNewNapAppModule(application: Application) = NewNapAppModule(application as NewNapApp)

    /**
     * Also unscoped: a fresh ApplicationModule wraps the same Application for each provider that
     * asks for one.
     */
    @Provides
    fun provideApplicationModule(application: Application) = ApplicationModule(application)

    /**
     * NewNapApp is taken from the module rather than from the cast, so whatever provideApplication
     * returns is what gets injected.
     */
    @Provides
    fun provideNewNapApp(module: NewNapAppModule): NewNapApp = module.provideApplication()

    /**
     * Depends on the NewNapApp binding above, so Hilt runs provideNewNapApp before calling into
     * the module.
     */
    @Provides
    fun provideApplicationActions(module: NewNapAppModule, application: NewNapApp): ApplicationActions =
        module.provideApplicationActions(application)

    @Provides
    @ForApplication
    fun provideApplicationScope(module: NewNapAppModule): CoroutineScope = module.provideApplicationScope()

    /**
     * This qualified Context comes from NewNapAppModule, while the unqualified Context below comes
     * from ApplicationModule, so the two have different sources.
     */
    @Provides
    @ForApplication
    fun provideForApplicationContext(module: NewNapAppModule): Context = module.provideContext()

    /**
     * Unscoped here, so sharing one FirebaseAnalytics instance depends on what the module returns.
     */
    @Provides
    fun provideFirebaseAnalytics(module: NewNapAppModule): FirebaseAnalytics = module.provideFirebaseAnalytics()

    @Provides
    fun provideIntentProvider(module: NewNapAppModule): BlockingFeatureActions = module.provideIntentProvider()

    /**
     * This unqualified Context feeds provideDefaultCountry, provideIsTablet, provideTracker,
     * provideDefaultPaymentSystem, provideUseLegacyApi and provideConnectivityManager.
     */
    @Provides
    fun provideContext(module: ApplicationModule): Context = module.provideApplicationContext()

    @Provides
    @Named("defaultEnvironment")
    fun provideDefaultEnvironment(module: ApplicationModule): String = module.provideDefaultEnvironment()

    @Provides
    @Named("defaultEnvironmentLegacy")
    fun provideDefaultEnvironmentLegacy(module: ApplicationModule): String = module.provideDefaultEnvironmentLegacy()

    @Provides
    @Named("defaultOldLanguage")
    fun provideDefaultOldLanguage(module: ApplicationModule): String = module.provideDefaultOldLanguage()

    /**
     * Needs the unqualified Context as well as the module.
     */
    @Provides
    @Named("defaultCountry")
    fun provideDefaultCountry(module: ApplicationModule, context: Context): String = module.provideDefaultCountry(context)

    /**
     * A named Int, kept apart from the databaseVersion Int only by its qualifier.
     */
    @Provides
    @Named("defaultHttpLoggingLevel")
    fun provideDefaultHttpLoggingLevel(module: ApplicationModule): Int = module.provideDefaultHttpLoggingLevel()

    /**
     * Computed from the Context; the unnamed Boolean below is derived from this value.
     */
    @Provides
    @Named("isTablet")
    fun provideIsTablet(module: ApplicationModule, context: Context): Boolean = module.provideIsTablet(context)

    @Provides
    fun provideIsTabletUnnamed(module: ApplicationModule, @Named("isTablet") isTablet: Boolean): Boolean =
        module.provideIsTabletUnnamed(isTablet)

    /**
     * Adapts the injected OptimizelyManagerActionsProvider into the OptimizelyManagerActions type
     * that consumers ask for.
     */
    @Provides
    fun provideOptimizelyManagerActions(module: ApplicationModule, provider: OptimizelyManagerActionsProvider): OptimizelyManagerActions =
        module.provideOptimizelyManagerActions(provider)

    @Provides
    @Singleton
    fun provideTracker(module: ApplicationModule, context: Context): Tracker = module.provideTracker(context)

    /**
     * Unscoped, so the module is asked for the default PaymentSystem on each injection.
     */
    @Provides
    fun provideDefaultPaymentSystem(module: ApplicationModule, context: Context): PaymentSystem = module.provideDefaultPaymentSystem(context)

    /**
     * Binds ResourceProviderActions through the module, given the ResourceProvider that Hilt
     * builds.
     */
    @Provides
    fun provideStringProvider(module: ApplicationModule, resourceProvider: ResourceProvider): ResourceProviderActions =
        module.provideStringProvider(resourceProvider)

    /**
     * A separate Boolean from isTablet, told apart only by its name.
     */
    @Provides
    @Named("useLegacyApi")
    fun provideUseLegacyApi(module: ApplicationModule, context: Context): Boolean = module.provideUseLegacyApi(context)

    /**
     * Unscoped, so each injection site gets whatever handler the module returns on that call.
     */
    @Provides
    fun provideUncaughtExceptionHandler(module: ApplicationModule): Thread.UncaughtExceptionHandler = module.provideUncaughtExceptionHandler()

    /**
     * Scoped like the Tracker, so the module is asked for the ConnectivityManager once.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(module: ApplicationModule, context: Context): ConnectivityManager =
        module.provideConnectivityManager(context)

    @Provides
    @Named("appVersionName")
    fun provideAppVersionName(module: ApplicationModule): String = module.provideAppVersionName()

    /**
     * The Brand binding is passed in, so Hilt must resolve Brand before it can give the database
     * name.
     */
    @Provides
    @Named("databaseName")
    fun provideDatabaseName(module: ApplicationModule, brand: Brand): String = module.provideDatabaseName(brand)

    /**
     * Named Int alongside defaultHttpLoggingLevel; swapping the two names would hand each consumer
     * the other's number.
     */
    @Provides
    @Named("databaseVersion")
    fun provideDatabaseVersion(module: ApplicationModule): Int = module.provideDatabaseVersion()

    /**
     * Both LanguageManager and CountryManager must be bindable for the LocaleManager to resolve.
     */
    @Provides
    fun provideLocaleManager(module: ApplicationModule, languageManager: LanguageManager, countryManager: CountryManager): LocaleManager =
        module.provideLocaleManager(languageManager, countryManager)

    /**
     * Builds the SessionHandler from the injected AppSessionStore.
     */
    @Provides
    fun provideSessionHandler(module: ApplicationModule, appSessionStore: AppSessionStore): SessionHandler =
        module.provideSessionHandler(appSessionStore)

    /**
     * Adapts DomainCountryRepository to the domain CountryRepository interface through the module.
     */
    @Provides
    fun provideCountryRepository(module: ApplicationModule, repository: DomainCountryRepository): CountryRepository =
        module.provideCountryRepository(repository)

    /** The account's subscriptions and summary at the shop. */
    @Provides
    fun provideAccountRepository(repository: AccountDataRepository): AccountRepository = repository

    /** The signed-in user's details at the shop. */
    @Provides
    fun provideUserRepository(repository: UserDataRepository): UserRepository = repository

    /**
     * Returns its argument, binding the interface to the data implementation as the two repository
     * providers above do.
     */
    @Provides
    fun provideSupportedPaymentMethodsRepository(repository: SupportedPaymentMethodsDataRepository): SupportedPaymentMethodsRepository =
        repository

    /** The in-app review helper, a single object. */
    @Provides
    fun provideAppRateUtils(): AppRateUtils = AppRateUtils

    /** Minutes between two requests of the remote configuration. */
    @Provides
    @Named("configurationRequestPeriod")
    fun provideConfigurationRequestPeriod(): Int = CONFIGURATION_REQUEST_PERIOD_MINUTES

    /**
     * Private, so from outside this object the value is reached only through the
     * configurationRequestPeriod binding above.
     */
    private const val CONFIGURATION_REQUEST_PERIOD_MINUTES = 30
}
