package com.dranelix.android.apps.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideImageUrlFactoryFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideWishListApiClientFactory;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.AppContextManager_Factory;
import com.dranelix.android.apps.core.database.manager.AppContextManager_MembersInjector;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideClearanceEventGatedAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideCountryNewAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideEnvironmentAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideHttpLoggingAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLanguageManagementSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLanguageNewAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLocaleAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideMigrationAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideRefreshEventSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideServiceMessagesAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSessionCookiesAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSkipClearEventsCacheSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables_BagRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables_PromotionRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideAddToBagFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideApiErrorParserFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideAppSessionStoreFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideBaseUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCacheDirManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideClientIdFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCookieCnDomainFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCookieDomainFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGdprApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGdprBaseUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetSchemaFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideHeadersManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideHttpLoggingLevelFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalBagClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalConsentsClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalSessionClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalUserClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideLoginNewObservablesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideQueryParamsManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideRemoveFromBagFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideSessionStoreFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideStoreInfoFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideUserSessionFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideAppVersionFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideAppVersionNumberFactory;
import com.dranelix.android.apps.injection.module.ApplicationModule_ProvideIsTabletFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagTransactionFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideWishListTransactionFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment_MembersInjector;
import com.dranelix.android.apps.ui.livedata.PidLiveData;
import com.dranelix.android.apps.ui.livedata.PidLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData_Factory;
import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter;
import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.porter.webview.PorterFilterPresenter;
import com.dranelix.android.apps.ui.presenter.porter.webview.PorterFilterPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager_Factory;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel_MembersInjector;
import com.dranelix.android.apps.utils.PorterArticleWebPage;
import com.dranelix.android.apps.utils.PorterArticleWebPage_MembersInjector;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.content.ApiClientProvider;
import com.dranelix.api.client.content.ApiClientProvider_Factory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideMrpInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideNapInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideTonInternalClientFactory;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.ErrorHandler;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionManager;
import com.dranelix.api.client.core.http.session.cookie.var.Country;
import com.dranelix.api.client.core.injection.CoreModule_ProvideGsonFactory;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;
import com.dranelix.api.client.country.injection.ClientModule_ProvideExchangeRateClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideErrorHandlerFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideJsonErrorParserFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideMrpWishListApiClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideNapWishListApiClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldMrpInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldNapInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldTonInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideTonWishListApiClientFactory;
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.wcs.bag.addtobag.AddToBagFactory;
import com.obrario.wcs.bag.getbag.GetBagFactory;
import com.obrario.wcs.bag.getbag.GetBagFactory_Factory;
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory;
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory_Factory;
import com.obrario.wcs.bag.promotion.DeletePromotionFactory;
import com.obrario.wcs.bag.promotion.DeletePromotionFactory_Factory;
import com.obrario.wcs.bag.promotion.SetPromotionFactory_Factory;
import com.obrario.wcs.session.SessionHandlingCallFactory_Factory;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory_Factory;
import com.obrario.wcs.user.login.LoginFactory;
import com.obrario.wcs.user.login.LoginFactory_Factory;
import com.obrario.wcs.user.logout.LogoutFactory;
import com.obrario.wcs.user.logout.LogoutFactory_Factory;
import com.obrario.wcs.user.register.RegisterFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

/**
 * Object graph for the application. Each field holds a Provider or MembersInjector; one wrapped in
 * DoubleCheck.provider gives back the same instance on every get() after the first, and creating
 * that first instance is synchronized. A bare factory builds a new object on every get().
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
    private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    /**
     * Fully qualified because the content package's ApiClientProvider is imported under the same
     * simple name. This one is the wish list variant assembled in initialize2.
     */
    private Provider<com.dranelix.api.client.wishlist.ApiClientProvider> apiClientProvider4;

    private MembersInjector<AppContextManager> appContextManagerMembersInjector;

    private Provider<AppContextManager> appContextManagerProvider;

    private MembersInjector<ArticleWebViewFragment> articleWebViewFragmentMembersInjector;

    private Provider<BagNewObservables> bagNewObservablesProvider;

    private Provider<BagOldObservables> bagOldObservablesProvider;

    private Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

    private Provider<DeletePromotionFactory> deletePromotionFactoryProvider;

    private Provider<DowntimeAppSetting> downtimeAppSettingProvider;

    private Provider<ArticleWebViewPresenter.Factory> factoryProvider2;

    private Provider<PorterFilterPresenter.Factory> factoryProvider3;

    private Provider<BagNewObservables.BagRequestBuilder.Factory> factoryProvider4;

    private Provider<BagNewObservables.PromotionRequestBuilder.Factory> factoryProvider5;

    private Provider<GetBagCountFactory> getBagCountFactoryProvider;

    private Provider<GetBagFactory> getBagFactoryProvider;

    private Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

    private Provider<ItemSyncManager> itemSyncManagerProvider;

    private Provider<LoginFactory> loginFactoryProvider;

    private Provider<LogoutFactory> logoutFactoryProvider;

    private Provider<NetworkLiveData> networkLiveDataProvider;

    private MembersInjector<PidLiveData> pidLiveDataMembersInjector;

    private MembersInjector<PorterArticleWebPage> porterArticleWebPageMembersInjector;

    private MembersInjector<PorterFilterFragment> porterFilterFragmentMembersInjector;

    private MembersInjector<PorterLandingFragment> porterLandingFragmentMembersInjector;

    private MembersInjector<PorterLandingViewModel> porterLandingViewModelMembersInjector;

    private Provider<AccountAppSetting> provideAccountAppSettingProvider;

    private Provider<AddToBagFactory> provideAddToBagFactoryProvider;

    private Provider<ApiClientFactory> provideApiClientFactoryProvider;

    /**
     * Same type as the field on line 277 under a different package's ApiClientFactory name. The
     * two are told apart only by field name, so swapping them still compiles.
     */
    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideApiClientFactoryProvider2;

    private Provider<ApiErrorParser> provideApiErrorParserProvider;

    private Provider<String> provideAppNameProvider;

    private Provider<AppSessionStore> provideAppSessionStoreProvider;

    private Provider<Integer> provideAppVersionNumberProvider;

    private Provider<String> provideAppVersionProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<BagApiClient> provideBagApiClientProvider;

    private Provider<BagCountAppSetting> provideBagCountAppSettingProvider;

    private Provider<BagLastSyncedAppSetting> provideBagLastSyncedAppSettingProvider;

    private Provider<BagTransactionOldFlow.Factory> provideBagTransactionFlowFactoryProvider;

    /**
     * Shares its type with provideGdprBaseUrlManagerProvider. Keep each wired to its own module
     * method, because the compiler cannot catch a mix-up.
     */
    private Provider<BaseUrlManager> provideBaseUrlManagerProvider;

    private Provider<Brand> provideBrandProvider;

    private Provider<CacheDirManager> provideCacheDirManagerProvider;

    private Provider<ClearanceEventGatedAppSetting> provideClearanceEventGatedAppSettingProvider;

    private Provider<String> provideClientIdProvider;

    private Provider<ConnectivityStateFlow> provideConnectivityFlowProvider;

    private Provider<Observable<Boolean>> provideConnectivitySubjectProvider;

    private Provider<String> provideCookieCnDomainProvider;

    private Provider<String> provideCookieDomainProvider;

    private Provider<SessionManager> provideCoreSessionManagerProvider;

    private Provider<CountryNewAppSetting> provideCountryNewAppSettingProvider;

    private Provider<Country> provideCountryProvider;

    private Provider<EnvironmentAppSetting> provideEnvironmentAppSettingProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider2;

    private Provider<InternalExchangeRateClient> provideExchangeRateClientProvider;

    private Provider<FabTooltipResetDisplayedNumberSetting> provideFabTooltipResetDisplayedNumberSettingProvider;

    private Provider<FabTooltipSortDisplayedNumberSetting> provideFabTooltipSortDisplayedNumberSettingProvider;

    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideGdprApiClientFactoryProvider;

    private Provider<BaseUrlManager> provideGdprBaseUrlManagerProvider;

    private Provider<GetArticlesRequestFactory> provideGetArticlesRequestFactoryProvider;

    private Provider<GetSchemaFactory> provideGetSchemaFactoryProvider;

    private Provider<Gson> provideGsonProvider2;

    /**
     * Builds the rest of the provider graph from the builder's modules. Every field read here must
     * already hold its provider when this runs. A factory's create() keeps the Provider reference
     * it is given, so passing a field that is still null stores null and fails on the first get().
     * Within this method, each assignment therefore comes before any line that reads it.
     */
    private void initialize2(final Builder builder) {
        // Unscoped, so every get() builds a new BagOldObservables. It takes the shared
        // ItemSyncManager and connectivity observable, whose own scoping decides whether they are
        // shared.
        this.bagOldObservablesProvider = BagOldObservables_Factory.create(this.provideBagApiClientProvider, this.provideConnectivitySubjectProvider, this.itemSyncManagerProvider, this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider);
        // Scoped, so the first BagOldObservables built through it stays for the component's life,
        // even though line 288 alone would hand out fresh ones.
        this.provideBagTransactionFlowFactoryProvider = DoubleCheck.provider(FlowModule_ProvideBagTransactionFlowFactoryFactory.create(builder.flowModule, this.bagOldObservablesProvider));
        // Must come before line 291, which passes this Gson provider into the JSON error parser.
        this.provideGsonProvider2 = DoubleCheck.provider(CoreModule_ProvideGsonFactory.create(builder.coreModule));
        // Must precede line 292, where the error handler is built on this parser.
        this.provideJsonErrorParserProvider2 = DoubleCheck.provider(ClientModule_ProvideJsonErrorParserFactory.create(builder.clientModule4, this.provideGsonProvider2));
        // The wish list internal clients on lines 293, 297 and 299 take this handler, so it has to
        // be assigned first.
        this.provideErrorHandlerProvider2 = DoubleCheck.provider(ClientModule_ProvideErrorHandlerFactory.create(builder.clientModule4, this.provideJsonErrorParserProvider2));
        // The Mrp, Nap and Ton wish list chains run in parallel over lines 293 to 301: an Old
        // internal client, a new internal client, then the brand's wish list client built from
        // both. Their argument lists differ from chain to chain. Each must match its own module
        // method, not its neighbour's.
        this.provideOldMrpInternalClientProvider = ClientModule_ProvideOldMrpInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider, this.provideRequestInterceptorProvider, this.provideSessionHandlingCLientProvider, this.provideErrorHandlerProvider2, this.provideCoreSessionManagerProvider, this.provideSessionProvider, this.provideLanguageProvider, this.provideCountryProvider, this.provideRegionProvider);
        // Fully qualified because the content package's
        // ClientModule_ProvideMrpInternalClientFactory is imported under the same simple name.
        this.provideMrpInternalClientProvider4 = com.dranelix.api.client.wishlist.injection.ClientModule_ProvideMrpInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider);
        this.provideMrpWishListApiClientProvider = ClientModule_ProvideMrpWishListApiClientFactory.create(builder.clientModule4, this.provideOldMrpInternalClientProvider, this.provideMrpInternalClientProvider4, this.provideMrpClientProvider, this.provideSessionHandlingCLientProvider);
        this.provideOldNapInternalClientProvider = ClientModule_ProvideOldNapInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider);
        // Fully qualified for the same name clash as line 294. Unlike the Mrp and Ton new clients,
        // this one also takes the session, error and locale providers.
        this.provideNapInternalClientProvider4 = com.dranelix.api.client.wishlist.injection.ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider, this.provideSessionHandlingCLientProvider, this.provideErrorHandlerProvider2, this.provideRequestInterceptorProvider, this.provideCoreSessionManagerProvider, this.provideSessionProvider, this.provideLanguageProvider, this.provideCountryProvider, this.provideRegionProvider);
        this.provideNapWishListApiClientProvider = ClientModule_ProvideNapWishListApiClientFactory.create(builder.clientModule4, this.provideOldNapInternalClientProvider, this.provideNapInternalClientProvider4, this.provideNapClientProvider, this.provideSessionHandlingCLientProvider);
        this.provideOldTonInternalClientProvider = ClientModule_ProvideOldTonInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider, this.provideRequestInterceptorProvider, this.provideSessionHandlingCLientProvider, this.provideErrorHandlerProvider2, this.provideCoreSessionManagerProvider, this.provideSessionProvider, this.provideLanguageProvider, this.provideCountryProvider, this.provideRegionProvider);
        // Fully qualified for the same name clash as line 294.
        this.provideTonInternalClientProvider4 = com.dranelix.api.client.wishlist.injection.ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule4, this.provideApiClientFactoryProvider);
        this.provideTonWishListApiClientProvider = ClientModule_ProvideTonWishListApiClientFactory.create(builder.clientModule4, this.provideOldTonInternalClientProvider, this.provideTonInternalClientProvider4, this.provideTonClientProvider, this.provideSessionHandlingCLientProvider);
        // The no-op injector means no field injection happens after construction. The three wish
        // list clients are passed as Mrp, Nap, Ton, and that order must match the factory's
        // parameters, because all three have compatible provider types.
        this.apiClientProvider4 = com.dranelix.api.client.wishlist.ApiClientProvider_Factory.create(MembersInjectors.noOp(), this.provideMrpWishListApiClientProvider, this.provideNapWishListApiClientProvider, this.provideTonWishListApiClientProvider);
        // Scoped: the wish list client is resolved from the Brand provider once, and every later
        // get() returns that same client.
        this.provideWishListApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideWishListApiClientFactory.create(builder.apiClientModule, this.provideBrandProvider, this.apiClientProvider4));
        // Unscoped, so each get() makes a new WishListOldObservables over the scoped wish list
        // client built on line 303.
        this.wishListOldObservablesProvider = WishListOldObservables_Factory.create(this.provideWishListApiClientProvider, this.provideConnectivitySubjectProvider, this.itemSyncManagerProvider, this.provideAccountAppSettingProvider, this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider, this.accountLastSignedAppSettingProvider);
        // Scoped, so as on line 289, the first WishListOldObservables created is kept for the
        // component's life.
        this.provideWishListTransactionFlowFactoryProvider = DoubleCheck.provider(FlowModule_ProvideWishListTransactionFlowFactoryFactory.create(builder.flowModule, this.wishListOldObservablesProvider));
        // Unscoped presenter factory. Each injected ArticleWebViewFragment gets its own
        // ArticleWebViewPresenter.Factory, but the bag and wish list flow factories inside it are
        // the shared scoped ones.
        this.factoryProvider2 = ArticleWebViewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideBagTransactionFlowFactoryProvider, this.provideWishListTransactionFlowFactoryProvider, this.provideSessionManagerProvider);
        this.articleWebViewFragmentMembersInjector = ArticleWebViewFragment_MembersInjector.create(this.factoryProvider2);
        // Takes only the exception handler and connectivity flow. Unlike the article presenter, it
        // has no bag, wish list or session dependencies.
        this.factoryProvider3 = PorterFilterPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
        this.porterFilterFragmentMembersInjector = PorterFilterFragment_MembersInjector.create(this.factoryProvider3);
        this.provideImageUrlFactoryProvider = DoubleCheck.provider(ApiClientModule_ProvideImageUrlFactoryFactory.create(builder.apiClientModule, this.provideBrandProvider));
        // Scoped, so the tablet check runs against the application context once, and that result
        // is reused for headers on line 323 and for PorterLandingFragment.
        this.provideIsTabletProvider = DoubleCheck.provider(ApplicationModule_ProvideIsTabletFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        this.porterLandingFragmentMembersInjector = PorterLandingFragment_MembersInjector.create(this.provideImageUrlFactoryProvider, this.provideSessionManagerProvider, this.provideLanguageOldAppSettingProvider, this.provideIsTabletProvider);
        this.providePorterDigitalUrlManagerProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvidePorterDigitalUrlManagerFactory.create(builder.flavourApiObservableNewModule));
        this.provideCacheDirManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideCacheDirManagerFactory.create(builder.apiObservableNewModule));
        // Unscoped. Every get() makes a new UserAppSetting over the same key-value store. Holders
        // that are themselves scoped, such as the session store on line 319, keep whichever
        // instance they received first.
        this.userAppSettingProvider = UserAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
        // Unscoped for the same reason as line 315. The scoped session store captures one instance
        // on its first creation.
        this.sessionAppSettingProvider = SessionAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
        this.provideSessionCookiesAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideSessionCookiesAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideLocaleAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLocaleAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        // Scoped session store shared by the headers, query params, user session, store info and
        // all the bag and user request factories below. It must be assigned before any of them.
        this.provideSessionStoreProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideSessionStoreFactory.create(builder.apiObservableNewModule, this.userAppSettingProvider, this.sessionAppSettingProvider, this.provideSessionCookiesAppSettingProvider, this.provideLocaleAppSettingProvider, this.provideBagCountAppSettingProvider, this.bagTotalPriceAppSettingProvider, this.provideBagLastSyncedAppSettingProvider));
        // Unscoped, so the version number is read from package info on each get(). The scoped
        // headers manager on line 323 keeps the value from its first creation.
        this.provideAppVersionNumberProvider = ApplicationModule_ProvideAppVersionNumberFactory.create(builder.applicationModule, this.providePackageInfoProvider);
        this.provideEnvironmentAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideEnvironmentAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        // The client id depends on the environment setting, so line 321 has to come first.
        this.provideClientIdProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideClientIdFactory.create(builder.apiObservableNewModule, this.provideEnvironmentAppSettingProvider));
        // Scoped, so the values it reads are fixed when it is first created: session store, app
        // name, version number, tablet flag and client id.
        this.provideHeadersManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideHeadersManagerFactory.create(builder.apiObservableNewModule, this.provideSessionStoreProvider, this.provideAppNameProvider, this.provideAppVersionNumberProvider, this.provideIsTabletProvider, this.provideClientIdProvider));
        this.provideQueryParamsManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideQueryParamsManagerFactory.create(builder.apiObservableNewModule, this.provideSessionStoreProvider));
        this.provideApiErrorParserProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideApiErrorParserFactory.create(builder.apiObservableNewModule));
        this.provideHttpLoggingAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideHttpLoggingAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideHttpLoggingLevelProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideHttpLoggingLevelFactory.create(builder.apiObservableNewModule, this.provideHttpLoggingAppSettingProvider));
        // The Porter digital client factory shares the cache dir, headers, query params, error
        // parser and logging level with the factories on lines 350 and 360. Only the base URL
        // manager differs among the three.
        this.providePorterDigitalClientFactoryProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory.create(builder.flavourApiObservableNewModule, this.providePorterDigitalUrlManagerProvider, this.provideCacheDirManagerProvider, this.provideHeadersManagerProvider, this.provideQueryParamsManagerProvider, this.provideApiErrorParserProvider, this.provideHttpLoggingLevelProvider));
        // The sections client on this line and the stories client on line 333 are both built from
        // the one scoped Porter digital client factory.
        this.provideInternalSectionsClientProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory.create(builder.flavourApiObservableNewModule, this.providePorterDigitalClientFactoryProvider));
        this.provideGetArticlesRequestFactoryProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory.create(builder.flavourApiObservableNewModule, this.provideInternalSectionsClientProvider, this.provideBrandProvider));
        // Reads the Lad api client and the old language and country settings, which must already
        // be set when this runs.
        this.provideProductSummariesBuilderInjectionFactoryProvider = DoubleCheck.provider(ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory.create(builder.apiClientModule, this.provideLadApiClientProvider, this.provideLanguageOldAppSettingProvider, this.provideOldCountryAppSettingProvider));
        this.sectionsLiveDataMembersInjector = SectionsLiveData_MembersInjector.create(this.provideGetArticlesRequestFactoryProvider, this.provideProductSummariesBuilderInjectionFactoryProvider, this.provideLanguageOldAppSettingProvider);
        this.provideInternalStoriesClientProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory.create(builder.flavourApiObservableNewModule, this.providePorterDigitalClientFactoryProvider));
        this.provideGetStoriesByCategoryFactoryProvider = DoubleCheck.provider(FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory.create(builder.flavourApiObservableNewModule, this.provideInternalStoriesClientProvider, this.provideBrandProvider));
        this.storiesLiveDataMembersInjector = StoriesLiveData_MembersInjector.create(this.provideGetStoriesByCategoryFactoryProvider, this.provideLanguageOldAppSettingProvider);
        this.pidLiveDataMembersInjector = PidLiveData_MembersInjector.create(this.provideLadApiClientProvider, this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider);
        // Scoped. One NetworkLiveData, tied to the application context, is shared by every
        // PorterLandingViewModel.
        this.networkLiveDataProvider = DoubleCheck.provider(NetworkLiveData_Factory.create(MembersInjectors.noOp(), this.provideApplicationContextProvider));
        this.porterLandingViewModelMembersInjector = PorterLandingViewModel_MembersInjector.create(this.networkLiveDataProvider, this.provideBagTransactionFlowFactoryProvider, this.provideWishListTransactionFlowFactoryProvider);
        this.porterArticleWebPageMembersInjector = PorterArticleWebPage_MembersInjector.create(this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider);
        // Unscoped, so the version string is re-read from package info for every WcsCookieManager
        // injected.
        this.provideAppVersionProvider = ApplicationModule_ProvideAppVersionFactory.create(builder.applicationModule, this.providePackageInfoProvider);
        this.wcsCookieManagerMembersInjector = WcsCookieManager_MembersInjector.create(this.provideAppVersionProvider);
        this.provideCountryNewAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideCountryNewAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideStoreInfoProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideStoreInfoFactory.create(builder.apiObservableNewModule, this.provideSessionStoreProvider, this.provideApplicationContextProvider, this.provideCountryNewAppSettingProvider));
        this.provideAppSessionStoreProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideAppSessionStoreFactory.create(builder.apiObservableNewModule, this.provideSessionStoreProvider, this.provideStoreInfoProvider));
        // Unscoped. The cookie domain is derived again from the environment setting on each get(),
        // so a new WcsCookieManager sees the current environment.
        this.provideCookieDomainProvider = ApiObservableNewModule_ProvideCookieDomainFactory.create(builder.apiObservableNewModule, this.provideEnvironmentAppSettingProvider);
        // Unscoped for the same reason as line 345.
        this.provideCookieCnDomainProvider = ApiObservableNewModule_ProvideCookieCnDomainFactory.create(builder.apiObservableNewModule, this.provideEnvironmentAppSettingProvider);
        // Unscoped. Each get() constructs a new WcsCookieManager and then runs the injector from
        // line 341 to set its app version.
        this.wcsCookieManagerProvider = WcsCookieManager_Factory.create(this.wcsCookieManagerMembersInjector, this.provideAppSessionStoreProvider, this.provideCookieDomainProvider, this.provideCookieCnDomainProvider);
        // Every AppContextManager gets its own new WcsCookieManager through this provider.
        this.appContextManagerMembersInjector = AppContextManager_MembersInjector.create(this.wcsCookieManagerProvider);
        // Depends on the new country setting and the environment setting, so lines 342 and 321
        // must run first.
        this.provideBaseUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideBaseUrlManagerFactory.create(builder.apiObservableNewModule, this.provideCountryNewAppSettingProvider, this.provideEnvironmentAppSettingProvider));
        // Must come after lines 323 to 327 and 349, since it captures all of those providers. The
        // user, session and bag internal clients below are built on it.
        this.provideApiClientFactoryProvider2 = DoubleCheck.provider(ApiObservableNewModule_ProvideApiClientFactoryFactory.create(builder.apiObservableNewModule, this.provideBaseUrlManagerProvider, this.provideCacheDirManagerProvider, this.provideHeadersManagerProvider, this.provideQueryParamsManagerProvider, this.provideApiErrorParserProvider, this.provideHttpLoggingLevelProvider));
        this.provideInternalUserClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalUserClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
        // Scoped user session over the shared session store. The login, logout and register
        // factories all receive this one instance.
        this.provideUserSessionProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideUserSessionFactory.create(builder.apiObservableNewModule, this.provideSessionStoreProvider));
        // Unscoped, so each get() builds a new LoginFactory. The same holds for the logout, user
        // details and register factories on lines 354, 357 and 358.
        this.loginFactoryProvider = LoginFactory_Factory.create(this.provideInternalUserClientProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider, this.provideUserSessionProvider);
        this.logoutFactoryProvider = LogoutFactory_Factory.create(this.provideInternalUserClientProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider, this.provideUserSessionProvider);
        this.provideInternalSessionClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalSessionClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
        // Unscoped wrapper used by the user details, bag and promotion factories. Each of them
        // gets its own SessionHandlingCallFactory over the shared session client and store.
        this.sessionHandlingCallFactoryProvider = SessionHandlingCallFactory_Factory.create(this.provideInternalSessionClientProvider, this.provideSessionStoreProvider);
        this.getUserDetailsFactoryProvider = GetUserDetailsFactory_Factory.create(this.provideInternalUserClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.registerFactoryProvider = RegisterFactory_Factory.create(this.provideInternalUserClientProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider, this.provideUserSessionProvider);
        this.provideGdprBaseUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGdprBaseUrlManagerFactory.create(builder.apiObservableNewModule));
        // Same shared pieces as line 350, but with the GDPR base URL manager from line 359. The
        // two factories share a type, so only the field name keeps them apart.
        this.provideGdprApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGdprApiClientFactoryFactory.create(builder.apiObservableNewModule, this.provideGdprBaseUrlManagerProvider, this.provideCacheDirManagerProvider, this.provideHeadersManagerProvider, this.provideQueryParamsManagerProvider, this.provideApiErrorParserProvider, this.provideHttpLoggingLevelProvider));
        this.provideInternalConsentsClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalConsentsClientFactory.create(builder.apiObservableNewModule, this.provideGdprApiClientFactoryProvider));
        this.provideGetSchemaFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetSchemaFactoryFactory.create(builder.apiObservableNewModule, this.provideInternalConsentsClientProvider));
        this.provideInternalBagClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalBagClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
        // The get-bag and bag-count factories are unscoped, so each get() builds a new one. The
        // add-to-bag and remove-from-bag factories on lines 366 and 367 are scoped and shared.
        this.getBagFactoryProvider = GetBagFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.getBagCountFactoryProvider = GetBagCountFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.provideAddToBagFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideAddToBagFactoryFactory.create(builder.apiObservableNewModule, this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider));
        this.provideRemoveFromBagFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideRemoveFromBagFactoryFactory.create(builder.apiObservableNewModule, this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider));
        // The four arguments are passed as get, count, add, remove. That order must match the
        // builder factory's parameters.
        this.factoryProvider4 = BagNewObservables_BagRequestBuilder_Factory_Factory.create(this.getBagFactoryProvider, this.getBagCountFactoryProvider, this.provideAddToBagFactoryProvider, this.provideRemoveFromBagFactoryProvider);
        this.setPromotionFactoryProvider = SetPromotionFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.deletePromotionFactoryProvider = DeletePromotionFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        // The promotion builder takes the set factory first, then the delete factory.
        this.factoryProvider5 = BagNewObservables_PromotionRequestBuilder_Factory_Factory.create(this.setPromotionFactoryProvider, this.deletePromotionFactoryProvider);
        // Unscoped, yet line 373 passes it to a scoped provider. The BagNewObservables built for
        // LoginNewObservables therefore stays with that single instance.
        this.bagNewObservablesProvider = BagNewObservables_Factory.create(this.factoryProvider4, this.factoryProvider5, this.provideBagCountAppSettingProvider);
        // Scoped. Built once from the login, logout, user details, register, schema and bag
        // providers, so all of them must be assigned before this line.
        this.provideLoginNewObservablesProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideLoginNewObservablesFactory.create(builder.apiObservableNewModule, this.loginFactoryProvider, this.logoutFactoryProvider, this.getUserDetailsFactoryProvider, this.registerFactoryProvider, this.provideGetSchemaFactoryProvider, this.userAppSettingProvider, this.provideAppSessionStoreProvider, this.provideStoreInfoProvider, this.provideBrandProvider, this.bagNewObservablesProvider));
        // Unscoped. Each get() builds a new AppContextManager and then runs the injector from line
        // 348, which supplies a new WcsCookieManager.
        this.appContextManagerProvider = AppContextManager_Factory.create(this.appContextManagerMembersInjector, this.provideSessionManagerProvider, this.provideAppSessionStoreProvider, this.provideSharedPreferenceStoreProvider, this.provideLoginNewObservablesProvider);
        this.provideRefreshEventSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideRefreshEventSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideSkipClearEventsCacheSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideSkipClearEventsCacheSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideLanguageNewAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLanguageNewAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideLanguageManagementSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLanguageManagementSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideFabTooltipSortDisplayedNumberSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideFabTooltipResetDisplayedNumberSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideRecommendedAppVersionAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideServiceMessagesAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideServiceMessagesAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideClearanceEventGatedAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideClearanceEventGatedAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.provideMigrationAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideMigrationAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        // Unscoped. Every get() makes a new DowntimeAppSetting over the shared key-value store.
        this.downtimeAppSettingProvider = DowntimeAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
        // Fully qualified because the same simple factory name is imported from the content
        // package. It reads the same api client factory as the exchange rate client on line 387.
        this.provideMrpInternalClientProvider5 = com.dranelix.api.client.country.injection.ClientModule_ProvideMrpInternalClientFactory.create(builder.clientModule5, this.provideApiClientFactoryProvider);
        this.provideExchangeRateClientProvider = ClientModule_ProvideExchangeRateClientFactory.create(builder.clientModule5, this.provideApiClientFactoryProvider);
    }
}
