package com.dranelix.android.apps.injection;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideBagApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideContentApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLadApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLadDomainFactory;
import com.dranelix.android.apps.core.database.DatabaseHelper;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager_Factory;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule_ProvideBagTransactionDaoFactory;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule_ProvideCountryDaoFactory;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule_ProvideWishListTransactionDaoFactory;
import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule_ProvideConnectionSourceFactory;
import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule_ProvideDatabaseHelperFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideAccountAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideBagCountAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideBagLastSyncedAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLanguageOldAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideOldCountryAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSaleAppSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.ContentObservables;
import com.dranelix.android.apps.core.rx.observable.api.ContentObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideHttpLoggingInterceptorLevelFactory;
import com.dranelix.android.apps.core.rx.observable.injection.AppObservableModule_ProvideConnectivityIntentObservableFactory;
import com.dranelix.android.apps.core.rx.observable.injection.AppObservableModule_ProvideConnectivitySubjectFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideBrandFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideCacheDirectoryFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideCacheFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideCacheSizeMBFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideCoreSessionManagerFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideDomainFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideErrorHandlerFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideGsonFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideJsonErrorParserFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideKeyValueStoreFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideSessionManagerFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideSharedPreferenceStoreFactory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideSharedPreferencesFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideAppNameFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideConnectivityManagerFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideDatabaseNameFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideDatabaseVersionFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvidePackageInfoFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideUncaughtExceptionHandlerFactory;
import com.dranelix.android.apps.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.apps.ui.flow.content.ContentItemsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideConnectivityFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSalesAvailableStateFlowFactory;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.LandingFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule_ProvideLandingPresenterFactoryFactory;
import com.dranelix.android.apps.ui.presenter.landing.LandingPresenter;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideMrpBagApiClientFactory;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideNapBagApiClientFactory;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideTonBagApiClientFactory;
import com.dranelix.api.client.content.ApiClientProvider;
import com.dranelix.api.client.content.ApiClientProvider_Factory;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.content.client.InternalClient;
import com.dranelix.api.client.content.injection.ClientModule_ProvideMrpContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideMrpInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideNapContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideNapInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideTonContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideTonInternalClientFactory;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.ErrorHandler;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.exception.json.JsonErrorParser;
import com.dranelix.api.client.core.http.session.SessionManager;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Country;
import com.dranelix.api.client.core.http.session.cookie.var.CountryCode;
import com.dranelix.api.client.core.http.session.cookie.var.CountryRegion;
import com.dranelix.api.client.core.http.session.cookie.var.Device;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.core.injection.CoreModule_ProvideApiClientFactoryFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideBasketFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideCountryCodeFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideCountryFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideCountryRegionFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideDeviceFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideLanguageFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideMysteriousCookieFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideOkHttpClientFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideRegionFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideRememberedFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideRequestInterceptorFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideRestAdapterBuilderFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideSessionFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideSessionHandlingCLientFactory;
import com.dranelix.api.client.core.injection.CoreModule_ProvideTimeFactory;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadJsonConverter;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpClientFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpFilterConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpImageUrlFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpLadProductDetailsRequestBuilderFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpLadProductSummariesRequestBuilderFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapClientFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapFilterConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapImageUrlFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapLadProductDetailsRequestBuilderFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideNapLadProductSummariesRequestBuilderFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonClientFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonFilterConverterFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonImageUrlFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonLadProductDetailsRequestBuilderFactoryFactory;
import com.dranelix.api.client.lad.injection.ClientModule_ProvideTonLadProductSummariesRequestBuilderFactoryFactory;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;

/**
 * Dagger-generated component that wires the application's dependency graph: the core session,
 * the content, lad and bag API clients, the landing screen, and the database and settings.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<Observable<Intent>> provideConnectivityIntentObservableProvider;

  private Provider<Observable<Boolean>> provideConnectivitySubjectProvider;

  private Provider<ConnectivityStateFlow> provideConnectivityFlowProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<JsonErrorParser> provideJsonErrorParserProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<KeyValueStore> provideKeyValueStoreProvider;

  private Provider<String> provideDomainProvider;

  private Provider<Basket> provideBasketProvider;

  private Provider<Country> provideCountryProvider;

  private Provider<CountryCode> provideCountryCodeProvider;

  private Provider<CountryRegion> provideCountryRegionProvider;

  private Provider<Language> provideLanguageProvider;

  private Provider<MysteriousCookie> provideMysteriousCookieProvider;

  private Provider<Device> provideDeviceProvider;

  private Provider<AccountAppSetting> provideAccountAppSettingProvider;

  private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private Provider<SessionManager> provideCoreSessionManagerProvider;

  private Provider<HttpLoggingInterceptor.Level> provideHttpLoggingInterceptorLevelProvider;

  private Provider<File> provideCacheDirectoryProvider;

  private Provider<Integer> provideCacheSizeMBProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<ApiClientFactory> provideApiClientFactoryProvider;

  private Provider<InternalClient> provideMrpInternalClientProvider;

  private Provider<ContentApiClient> provideMrpContentApiClientProvider;

  private Provider<InternalClient> provideNapInternalClientProvider;

  private Provider<ContentApiClient> provideNapContentApiClientProvider;

  /**
   * The three ApiClientProvider types are told apart by fully qualified name and suffix: content
   * here, lad with suffix 2, and bag with suffix 3.
   */
  private Provider<com.dranelix.api.client.content.ApiClientProvider> apiClientProvider;

  private Provider<com.dranelix.api.client.lad.ApiClientProvider> apiClientProvider2;

  private Provider<String> provideLadDomainProvider;

  /**
   * This is the lad InternalClient. The unsuffixed field above is the content one, and suffix 3 is
   * the bag one.
   */
  private Provider<com.dranelix.api.client.lad.client.InternalClient> provideMrpInternalClientProvider2;

  /**
   * While initialize runs, this briefly holds a DelegateFactory. Afterwards it holds the memoized
   * provider.
   */
  private Provider<LadProductDetailsRequestBuilder.Factory> provideMrpLadProductDetailsRequestBuilderFactoryProvider;

  private Provider<ImageUrlFactory> provideMrpImageUrlFactoryProvider;

  private Provider<LadProductSummariesRequestBuilder.Factory> provideMrpLadProductSummariesRequestBuilderFactoryProvider;

  private Provider<LadApiClient> provideMrpClientProvider;

  private Provider<LadJsonConverter> provideMrpConverterProvider;

  private Provider<FilterConverter> provideMrpFilterConverterProvider;

  private Provider<ImageUrlFactory> provideNapImageUrlFactoryProvider;

  private Provider<LadApiClient> provideNapClientProvider;

  private Provider<LadJsonConverter> provideNapConverterProvider;

  private Provider<FilterConverter> provideNapFilterConverterProvider;

  private Provider<LadApiClient> provideLadApiClientProvider;

  private Provider<ContentApiClient> provideContentApiClientProvider;

  private Provider<LanguageOldAppSetting> provideLanguageOldAppSettingProvider;

  private Provider<ContentObservables> contentObservablesProvider;

  private Provider<ContentItemsFlow.Factory> factoryProvider;

  private Provider<LandingPresenter.Factory> provideLandingPresenterFactoryProvider;

  private MembersInjector<LandingFragment> landingFragmentMembersInjector;

  private Provider<com.dranelix.api.client.bag.client.InternalClient> provideMrpInternalClientProvider3;

  private Provider<BagApiClient> provideMrpBagApiClientProvider;

  private Provider<BagApiClient> provideNapBagApiClientProvider;

  private Provider<com.dranelix.api.client.bag.ApiClientProvider> apiClientProvider3;

  private Provider<BagApiClient> provideBagApiClientProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<Integer> provideDatabaseVersionProvider;

  /**
   * During initialize this holds a DelegateFactory until the connection source provider is built.
   * Afterwards it holds the memoized provider.
   */
  private Provider<ConnectionSource> provideConnectionSourceProvider;

  private Provider<com.dranelix.android.apps.core.database.ormlite.dao.CountryDao> provideCountryDaoProvider;

  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  private Provider<LocalBagTransactionDao> provideBagTransactionDaoProvider;

  private Provider<BagCountAppSetting> provideBagCountAppSettingProvider;

  private Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private Provider<BagLastSyncedAppSetting> provideBagLastSyncedAppSettingProvider;

  private Provider<ItemSyncManager> itemSyncManagerProvider;

  /**
   * Wires every provider in dependency order. Each create() stores the provider fields passed to
   * it at that moment. A field must therefore be assigned before any line that passes it; moving a
   * line above its inputs hands that factory a null provider. The builder must carry every module
   * referenced here.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes thread-safely: the first get() builds the value, and every
    // later get() on this component returns that same instance. Providers that are not wrapped
    // this way call their module or constructor on every get().
    this.provideUncaughtExceptionHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideUncaughtExceptionHandlerFactory.create(builder.applicationModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideConnectivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityManagerFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideConnectivityIntentObservableProvider = DoubleCheck.provider(AppObservableModule_ProvideConnectivityIntentObservableFactory.create(builder.appObservableModule, provideApplicationContextProvider));
    // The connectivity observable combines the connectivity manager with the connectivity intent
    // stream. Being memoized, every consumer shares one instance.
    this.provideConnectivitySubjectProvider = DoubleCheck.provider(AppObservableModule_ProvideConnectivitySubjectFactory.create(builder.appObservableModule, provideConnectivityManagerProvider, provideConnectivityIntentObservableProvider));
    this.provideConnectivityFlowProvider = DoubleCheck.provider(FlowModule_ProvideConnectivityFlowFactory.create(builder.flowModule, provideConnectivitySubjectProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppOverridableModule_ProvideSharedPreferencesFactory.create(builder.appOverridableModule, provideApplicationContextProvider));
    // One preference store backs the sale, account, language, country and bag settings and the
    // key-value store, so they all share the same instance.
    this.provideSharedPreferenceStoreProvider = DoubleCheck.provider(AppOverridableModule_ProvideSharedPreferenceStoreFactory.create(builder.appOverridableModule, provideSharedPreferencesProvider));
    this.provideSharedPreferenceChangeObservableProvider = DoubleCheck.provider(AppOverridableModule_ProvideSharedPreferenceChangeObservableFactory.create(builder.appOverridableModule, provideSharedPreferenceStoreProvider));
    this.provideSaleAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideSaleAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // The sales-available state flow watches the preference change stream together with the sale
    // setting taken from that same store.
    this.provideSalesAvailableStateFlowProvider = DoubleCheck.provider(FlowModule_ProvideSalesAvailableStateFlowFactory.create(builder.flowModule, provideSharedPreferenceChangeObservableProvider, provideSaleAppSettingProvider));
    this.provideBrandProvider = DoubleCheck.provider(AppOverridableModule_ProvideBrandFactory.create(builder.appOverridableModule, provideApplicationContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppOverridableModule_ProvideGsonFactory.create(builder.appOverridableModule));
    this.provideJsonErrorParserProvider = DoubleCheck.provider(AppOverridableModule_ProvideJsonErrorParserFactory.create(builder.appOverridableModule, provideGsonProvider));
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppOverridableModule_ProvideErrorHandlerFactory.create(builder.appOverridableModule, provideJsonErrorParserProvider));
    this.provideKeyValueStoreProvider = DoubleCheck.provider(AppOverridableModule_ProvideKeyValueStoreFactory.create(builder.appOverridableModule, provideSharedPreferenceStoreProvider));
    // The domain is derived from the brand. Every session and cookie value created below, except
    // the mysterious cookie, takes it.
    this.provideDomainProvider = DoubleCheck.provider(AppOverridableModule_ProvideDomainFactory.create(builder.appOverridableModule, provideBrandProvider));
    this.provideSessionProvider = DoubleCheck.provider(CoreModule_ProvideSessionFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideBasketProvider = DoubleCheck.provider(CoreModule_ProvideBasketFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideCountryProvider = DoubleCheck.provider(CoreModule_ProvideCountryFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideCountryCodeProvider = DoubleCheck.provider(CoreModule_ProvideCountryCodeFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideCountryRegionProvider = DoubleCheck.provider(CoreModule_ProvideCountryRegionFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideRegionProvider = DoubleCheck.provider(CoreModule_ProvideRegionFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideLanguageProvider = DoubleCheck.provider(CoreModule_ProvideLanguageFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideMysteriousCookieProvider = DoubleCheck.provider(CoreModule_ProvideMysteriousCookieFactory.create(builder.coreModule, provideKeyValueStoreProvider));
    this.provideRememberedProvider = DoubleCheck.provider(CoreModule_ProvideRememberedFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideTimeProvider = DoubleCheck.provider(CoreModule_ProvideTimeFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideDeviceProvider = DoubleCheck.provider(CoreModule_ProvideDeviceFactory.create(builder.coreModule, provideKeyValueStoreProvider, provideDomainProvider));
    this.provideAccountAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideAccountAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // This provider is not memoized and its members injector is a no-op. Each get() constructs a
    // new AccountLastSignedAppSetting over the shared key-value store and injects no fields.
    this.accountLastSignedAppSettingProvider = AccountLastSignedAppSetting_Factory.create(MembersInjectors.<AccountLastSignedAppSetting>noOp(), provideKeyValueStoreProvider);
    // The session manager is built from the session and cookie values above. Each of those is
    // created from the shared key-value store and, apart from the mysterious cookie, from the
    // domain derived from the brand. Being memoized, it gives one session manager per component.
    this.provideSessionManagerProvider = DoubleCheck.provider(AppOverridableModule_ProvideSessionManagerFactory.create(builder.appOverridableModule, provideSessionProvider, provideBasketProvider, provideCountryProvider, provideCountryCodeProvider, provideCountryRegionProvider, provideRegionProvider, provideLanguageProvider, provideMysteriousCookieProvider, provideRememberedProvider, provideTimeProvider, provideDeviceProvider, provideAccountAppSettingProvider, accountLastSignedAppSettingProvider));
    // The core session manager is derived from the one above. It is what the session-handling
    // client and the request interceptor receive.
    this.provideCoreSessionManagerProvider = DoubleCheck.provider(AppOverridableModule_ProvideCoreSessionManagerFactory.create(builder.appOverridableModule, provideSessionManagerProvider));
    this.provideHttpLoggingInterceptorLevelProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideHttpLoggingInterceptorLevelFactory.create(builder.apiObservableNewModule));
    this.provideSessionHandlingCLientProvider = DoubleCheck.provider(CoreModule_ProvideSessionHandlingCLientFactory.create(builder.coreModule, provideCoreSessionManagerProvider, provideErrorHandlerProvider, provideHttpLoggingInterceptorLevelProvider));
    this.provideCacheDirectoryProvider = DoubleCheck.provider(AppOverridableModule_ProvideCacheDirectoryFactory.create(builder.appOverridableModule, provideApplicationContextProvider));
    // The cache size is not memoized, so each get() re-derives it from the cache directory. Its
    // only reader here is the memoized cache below, so in practice it is read once.
    this.provideCacheSizeMBProvider = AppOverridableModule_ProvideCacheSizeMBFactory.create(builder.appOverridableModule, provideCacheDirectoryProvider);
    this.provideCacheProvider = DoubleCheck.provider(AppOverridableModule_ProvideCacheFactory.create(builder.appOverridableModule, provideCacheDirectoryProvider, provideCacheSizeMBProvider));
    // The request interceptor is not memoized, but its only consumer is the memoized OkHttp
    // client, so one interceptor is built per component.
    this.provideRequestInterceptorProvider = CoreModule_ProvideRequestInterceptorFactory.create(builder.coreModule, provideCoreSessionManagerProvider);
    this.provideOkHttpClientProvider = DoubleCheck.provider(CoreModule_ProvideOkHttpClientFactory.create(builder.coreModule, provideCacheProvider, provideRequestInterceptorProvider, provideHttpLoggingInterceptorLevelProvider));
    this.provideRestAdapterBuilderProvider = CoreModule_ProvideRestAdapterBuilderFactory.create(builder.coreModule);
    // This single ApiClientFactory, with its shared OkHttp client, cache and session-handling
    // client, feeds the content, lad and bag internal clients of all three brands.
    this.provideApiClientFactoryProvider = DoubleCheck.provider(CoreModule_ProvideApiClientFactoryFactory.create(builder.coreModule, provideErrorHandlerProvider, provideSessionHandlingCLientProvider, provideOkHttpClientProvider, provideRestAdapterBuilderProvider));
    // The per-brand internal and content clients are not memoized. Each get() asks the shared
    // ApiClientFactory again.
    this.provideMrpInternalClientProvider = ClientModule_ProvideMrpInternalClientFactory.create(builder.clientModule, provideApiClientFactoryProvider);
    this.provideMrpContentApiClientProvider = ClientModule_ProvideMrpContentApiClientFactory.create(builder.clientModule, provideMrpInternalClientProvider, provideSessionHandlingCLientProvider);
    this.provideNapInternalClientProvider = ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule, provideApiClientFactoryProvider);
    this.provideNapContentApiClientProvider = ClientModule_ProvideNapContentApiClientFactory.create(builder.clientModule, provideNapInternalClientProvider, provideSessionHandlingCLientProvider);
    this.provideTonInternalClientProvider = ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule, provideApiClientFactoryProvider);
    this.provideTonContentApiClientProvider = ClientModule_ProvideTonContentApiClientFactory.create(builder.clientModule, provideTonInternalClientProvider, provideSessionHandlingCLientProvider);
    // The content ApiClientProvider receives all three brands' content clients. Its members
    // injector is a no-op, so only constructor arguments are set.
    this.apiClientProvider = ApiClientProvider_Factory.create(MembersInjectors.<ApiClientProvider>noOp(), provideMrpContentApiClientProvider, provideNapContentApiClientProvider, provideTonContentApiClientProvider);
    // The lad domain is used only by the three lad internal clients. The content and bag internal
    // clients take no domain here.
    this.provideLadDomainProvider = DoubleCheck.provider(ApiClientModule_ProvideLadDomainFactory.create(builder.apiClientModule));
    // Fully qualified names keep the lad ClientModule (clientModule2) apart from the content one
    // (clientModule) and the bag one (clientModule3), because the three share simple class names.
    this.provideMrpInternalClientProvider2 = com.dranelix.api.client.lad.injection.ClientModule_ProvideMrpInternalClientFactory.create(builder.clientModule2, provideApiClientFactoryProvider, provideLadDomainProvider);
    this.provideMrpLadProductDetailsRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideMrpLadProductDetailsRequestBuilderFactoryFactory.create(builder.clientModule2, provideMrpInternalClientProvider2, provideSessionHandlingCLientProvider));
    this.provideMrpImageUrlFactoryProvider = DoubleCheck.provider(ClientModule_ProvideMrpImageUrlFactoryFactory.create(builder.clientModule2));
    // The client and the summaries builder factory depend on each other: the client gets a delegate
    // that is pointed at the real provider once that provider has been built.
    this.provideMrpLadProductSummariesRequestBuilderFactoryProvider = new DelegateFactory<>();
    // This receives the still-empty delegate for the summaries builder factory. That works only
    // because create() stores its inputs without calling get() on them.
    this.provideMrpClientProvider = ClientModule_ProvideMrpClientFactory.create(builder.clientModule2, provideMrpInternalClientProvider2, provideSessionHandlingCLientProvider, provideMrpLadProductSummariesRequestBuilderFactoryProvider, provideMrpLadProductDetailsRequestBuilderFactoryProvider, provideMrpImageUrlFactoryProvider);
    // The converter and the filter converter both need the Mrp client, and the summaries factory
    // needs both of them. That is the cycle the delegate breaks.
    this.provideMrpConverterProvider = DoubleCheck.provider(ClientModule_ProvideMrpConverterFactory.create(builder.clientModule2, provideMrpClientProvider));
    this.provideMrpFilterConverterProvider = DoubleCheck.provider(ClientModule_ProvideMrpFilterConverterFactory.create(builder.clientModule2, provideMrpClientProvider));
    // The field still holds the DelegateFactory at this point. This local keeps a handle to it
    // because the next line overwrites the field with the real, memoized provider.
    DelegateFactory<LadProductSummariesRequestBuilder.Factory> provideMrpLadProductSummariesRequestBuilderFactoryProviderDelegate = (DelegateFactory) provideMrpLadProductSummariesRequestBuilderFactoryProvider;
    // Once the field is overwritten, every factory created below gets the memoized provider
    // directly, including the lad API client. The Mrp client above keeps the delegate, and both
    // paths return the same single instance.
    this.provideMrpLadProductSummariesRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideMrpLadProductSummariesRequestBuilderFactoryFactory.create(builder.clientModule2, provideMrpInternalClientProvider2, provideSessionHandlingCLientProvider, provideMrpConverterProvider, provideMrpFilterConverterProvider));
    // Until this call runs, get() on the delegate throws IllegalStateException, so nothing may ask
    // the Mrp client provider for an instance before this line. Setting the delegate a second time
    // also throws.
    provideMrpLadProductSummariesRequestBuilderFactoryProviderDelegate.setDelegatedProvider(provideMrpLadProductSummariesRequestBuilderFactoryProvider);
    this.provideNapInternalClientProvider2 = com.dranelix.api.client.lad.injection.ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule2, provideApiClientFactoryProvider, provideLadDomainProvider);
    this.provideNapLadProductDetailsRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideNapLadProductDetailsRequestBuilderFactoryFactory.create(builder.clientModule2, provideNapInternalClientProvider2, provideSessionHandlingCLientProvider));
    this.provideNapImageUrlFactoryProvider = DoubleCheck.provider(ClientModule_ProvideNapImageUrlFactoryFactory.create(builder.clientModule2));
    // The Nap clients have the same cycle as the Mrp ones: the client needs the summaries builder
    // factory, which needs the Nap converter and filter converter, which need the client.
    this.provideNapLadProductSummariesRequestBuilderFactoryProvider = new DelegateFactory<>();
    this.provideNapClientProvider = ClientModule_ProvideNapClientFactory.create(builder.clientModule2, provideNapInternalClientProvider2, provideSessionHandlingCLientProvider, provideNapLadProductSummariesRequestBuilderFactoryProvider, provideNapLadProductDetailsRequestBuilderFactoryProvider, provideNapImageUrlFactoryProvider);
    this.provideNapConverterProvider = DoubleCheck.provider(ClientModule_ProvideNapConverterFactory.create(builder.clientModule2, provideNapClientProvider));
    this.provideNapFilterConverterProvider = DoubleCheck.provider(ClientModule_ProvideNapFilterConverterFactory.create(builder.clientModule2, provideNapClientProvider));
    // This keeps the delegate before the field is replaced, so the delegate can be pointed at the
    // real provider two lines down.
    DelegateFactory<LadProductSummariesRequestBuilder.Factory> provideNapLadProductSummariesRequestBuilderFactoryProviderDelegate = (DelegateFactory) provideNapLadProductSummariesRequestBuilderFactoryProvider;
    this.provideNapLadProductSummariesRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideNapLadProductSummariesRequestBuilderFactoryFactory.create(builder.clientModule2, provideNapInternalClientProvider2, provideSessionHandlingCLientProvider, provideNapConverterProvider, provideNapFilterConverterProvider));
    // Asking the Nap client provider for an instance before this line throws, because the delegate
    // it holds is still empty.
    provideNapLadProductSummariesRequestBuilderFactoryProviderDelegate.setDelegatedProvider(provideNapLadProductSummariesRequestBuilderFactoryProvider);
    this.provideTonInternalClientProvider2 = com.dranelix.api.client.lad.injection.ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule2, provideApiClientFactoryProvider, provideLadDomainProvider);
    this.provideTonLadProductDetailsRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideTonLadProductDetailsRequestBuilderFactoryFactory.create(builder.clientModule2, provideTonInternalClientProvider2, provideSessionHandlingCLientProvider));
    this.provideTonImageUrlFactoryProvider = DoubleCheck.provider(ClientModule_ProvideTonImageUrlFactoryFactory.create(builder.clientModule2));
    // The Ton clients have the same cycle, broken the same way, as the Mrp and Nap ones above.
    this.provideTonLadProductSummariesRequestBuilderFactoryProvider = new DelegateFactory<>();
    this.provideTonClientProvider = ClientModule_ProvideTonClientFactory.create(builder.clientModule2, provideTonInternalClientProvider2, provideSessionHandlingCLientProvider, provideTonLadProductSummariesRequestBuilderFactoryProvider, provideTonLadProductDetailsRequestBuilderFactoryProvider, provideTonImageUrlFactoryProvider);
    this.provideTonConverterProvider = DoubleCheck.provider(ClientModule_ProvideTonConverterFactory.create(builder.clientModule2, provideTonClientProvider));
    this.provideTonFilterConverterProvider = DoubleCheck.provider(ClientModule_ProvideTonFilterConverterFactory.create(builder.clientModule2, provideTonClientProvider));
    DelegateFactory<LadProductSummariesRequestBuilder.Factory> provideTonLadProductSummariesRequestBuilderFactoryProviderDelegate = (DelegateFactory) provideTonLadProductSummariesRequestBuilderFactoryProvider;
    this.provideTonLadProductSummariesRequestBuilderFactoryProvider = DoubleCheck.provider(ClientModule_ProvideTonLadProductSummariesRequestBuilderFactoryFactory.create(builder.clientModule2, provideTonInternalClientProvider2, provideSessionHandlingCLientProvider, provideTonConverterProvider, provideTonFilterConverterProvider));
    // After this call all three lad clients can build their summaries builder factories.
    provideTonLadProductSummariesRequestBuilderFactoryProviderDelegate.setDelegatedProvider(provideTonLadProductSummariesRequestBuilderFactoryProvider);
    this.apiClientProvider2 = com.dranelix.api.client.lad.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideMrpClientProvider, provideNapClientProvider, provideTonClientProvider);
    // The lad API client is built once from the brand and the builder and image factories of all
    // three brands. The summaries factories passed here are the memoized providers, not the
    // delegates.
    this.provideLadApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideLadApiClientFactory.create(builder.apiClientModule, provideBrandProvider, provideApiClientFactoryProvider, provideSessionHandlingCLientProvider, provideMrpLadProductSummariesRequestBuilderFactoryProvider, provideNapLadProductSummariesRequestBuilderFactoryProvider, provideTonLadProductSummariesRequestBuilderFactoryProvider, provideMrpLadProductDetailsRequestBuilderFactoryProvider, provideNapLadProductDetailsRequestBuilderFactoryProvider, provideTonLadProductDetailsRequestBuilderFactoryProvider, provideMrpImageUrlFactoryProvider, provideNapImageUrlFactoryProvider, provideTonImageUrlFactoryProvider, apiClientProvider2));
    // The content API client depends on the lad API client, so the lad provider must already be
    // assigned at this point.
    this.provideContentApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideContentApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider, provideApiClientFactoryProvider, provideLadApiClientProvider, provideSessionHandlingCLientProvider));
    this.provideLanguageOldAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLanguageOldAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    this.provideOldCountryAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideOldCountryAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // ContentObservables is not memoized, so each get() builds a new one over the shared content
    // client, brand and old language and country settings.
    this.contentObservablesProvider = ContentObservables_Factory.create(provideContentApiClientProvider, provideBrandProvider, provideLanguageOldAppSettingProvider, provideOldCountryAppSettingProvider);
    // The content items flow factory is not memoized. The memoized landing presenter factory below
    // keeps this provider and can ask it for new instances.
    this.factoryProvider = ContentItemsFlow_Factory_Factory.create(contentObservablesProvider);
    this.provideLandingPresenterFactoryProvider = DoubleCheck.provider(FlavourPresenterModule_ProvideLandingPresenterFactoryFactory.create(builder.flavourPresenterModule, provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideSalesAvailableStateFlowProvider, factoryProvider, provideSaleAppSettingProvider));
    // Every LandingFragment injected by this component receives the same memoized landing
    // presenter factory.
    this.landingFragmentMembersInjector = LandingFragment_MembersInjector.create(provideLandingPresenterFactoryProvider);
    this.provideMrpInternalClientProvider3 = com.dranelix.api.client.bag.injection.ClientModule_ProvideMrpInternalClientFactory.create(builder.clientModule3, provideApiClientFactoryProvider);
    // Each brand's bag client takes that brand's lad client provider, which is not memoized, and
    // the basket value that the session manager also uses.
    this.provideMrpBagApiClientProvider = ClientModule_ProvideMrpBagApiClientFactory.create(builder.clientModule3, provideMrpInternalClientProvider3, provideMrpClientProvider, provideSessionHandlingCLientProvider, provideBasketProvider);
    this.provideNapInternalClientProvider3 = com.dranelix.api.client.bag.injection.ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule3, provideApiClientFactoryProvider);
    this.provideNapBagApiClientProvider = ClientModule_ProvideNapBagApiClientFactory.create(builder.clientModule3, provideNapInternalClientProvider3, provideNapClientProvider, provideSessionHandlingCLientProvider, provideBasketProvider);
    this.provideTonInternalClientProvider3 = com.dranelix.api.client.bag.injection.ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule3, provideApiClientFactoryProvider);
    this.provideTonBagApiClientProvider = ClientModule_ProvideTonBagApiClientFactory.create(builder.clientModule3, provideTonInternalClientProvider3, provideTonClientProvider, provideSessionHandlingCLientProvider, provideBasketProvider);
    this.apiClientProvider3 = com.dranelix.api.client.bag.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideMrpBagApiClientProvider, provideNapBagApiClientProvider, provideTonBagApiClientProvider);
    // The bag API client is memoized. It needs the lad API client and the bag ApiClientProvider,
    // so both must be assigned before this line.
    this.provideBagApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideBagApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider3, provideApiClientFactoryProvider, provideLadApiClientProvider, provideSessionHandlingCLientProvider, provideBasketProvider));
    this.providePackageInfoProvider = ApplicationModule_ProvidePackageInfoFactory.create(builder.applicationModule, provideApplicationContextProvider);
    this.provideAppNameProvider = ApplicationModule_ProvideAppNameFactory.create(builder.applicationModule, provideApplicationContextProvider, providePackageInfoProvider);
    // The database name is derived from the brand, the app name and the package info. None of
    // these three providers is memoized, but the memoized helper reads the name only when it is
    // first built.
    this.provideDatabaseNameProvider = ApplicationModule_ProvideDatabaseNameFactory.create(builder.applicationModule, provideBrandProvider, provideAppNameProvider, providePackageInfoProvider);
    this.provideDatabaseVersionProvider = ApplicationModule_ProvideDatabaseVersionFactory.create(builder.applicationModule, provideApplicationContextProvider);
    // The database objects form a cycle. The country DAO needs the connection source, the database
    // helper needs the country DAO, and the connection source comes from the database helper. The
    // DAO is given this delegate, which is filled in below.
    this.provideConnectionSourceProvider = new DelegateFactory<>();
    this.provideCountryDaoProvider = DoubleCheck.provider(DaoModule_ProvideCountryDaoFactory.create(builder.daoModule, provideConnectionSourceProvider));
    // The helper takes the country DAO provider, not a DAO. Asking the helper provider for an
    // instance before the delegate is set would throw.
    this.provideDatabaseHelperProvider = DoubleCheck.provider(OrmLiteModule_ProvideDatabaseHelperFactory.create(builder.ormLiteModule, provideApplicationContextProvider, provideDatabaseNameProvider, provideDatabaseVersionProvider, provideCountryDaoProvider));
    DelegateFactory<ConnectionSource> provideConnectionSourceProviderDelegate = (DelegateFactory) provideConnectionSourceProvider;
    this.provideConnectionSourceProvider = DoubleCheck.provider(OrmLiteModule_ProvideConnectionSourceFactory.create(builder.ormLiteModule, provideDatabaseHelperProvider));
    // From here on the country DAO resolves the same memoized ConnectionSource that the other DAOs
    // receive.
    provideConnectionSourceProviderDelegate.setDelegatedProvider(provideConnectionSourceProvider);
    // These DAOs are created after the cycle is closed, so they take the memoized connection
    // source provider directly rather than the delegate.
    this.provideBagTransactionDaoProvider = DoubleCheck.provider(DaoModule_ProvideBagTransactionDaoFactory.create(builder.daoModule, provideConnectionSourceProvider));
    this.provideWishListTransactionDaoProvider = DoubleCheck.provider(DaoModule_ProvideWishListTransactionDaoFactory.create(builder.daoModule, provideConnectionSourceProvider));
    this.provideBagCountAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideBagCountAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // A new BagTotalPriceAppSetting is built on each get(), with a no-op members injector.
    this.bagTotalPriceAppSettingProvider = BagTotalPriceAppSetting_Factory.create(MembersInjectors.<BagTotalPriceAppSetting>noOp(), provideKeyValueStoreProvider);
    this.provideBagLastSyncedAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideBagLastSyncedAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // ItemSyncManager is not memoized, so each injection gets a new manager. The DAOs and most
    // settings it receives are shared; the bag total price setting is new each time.
    this.itemSyncManagerProvider = ItemSyncManager_Factory.create(provideBagTransactionDaoProvider, provideWishListTransactionDaoProvider, provideBagCountAppSettingProvider, bagTotalPriceAppSettingProvider, provideBagLastSyncedAppSettingProvider, provideOldCountryAppSettingProvider);
  }

}
