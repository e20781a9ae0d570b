/*
 * Wires the SDK's networking into Dagger. Several ApiClientFactory instances are built as
 * RetrofitApiClientFactory objects: the unqualified commerce one, plus ones qualified "vault",
 * "states", "common" and "configuration". Each gets its own BaseUrlManager and shares the header,
 * query-parameter, cache and error-parser managers. Those factories make the internal Retrofit
 * clients, the clients feed the request factories, and the request factories feed the observables.
 * Each BaseUrlManager made by baseUrl runs its lambda on every getBaseUrl call, so the URL comes
 * from the settings as they are at that moment. Only SessionStore, the unqualified
 * ApiClientFactory, UserSession and HttpLoggingLevel are @Singleton; every other provider runs
 * again on each injection.
 */
package com.dranelix.android.base.core.rx.observable.injection

import android.content.Context
import android.os.Build
import com.dranelix.android.base.R
import com.dranelix.api.client.core.env.Brand
import com.dranelix.data.network.headers.UserAgentHeaderManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.core.ApiRawError
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.designer.InternalDesignerClient
import com.obrario.wcs.designer.getdesigners.GetDesignersFactory
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory
import com.obrario.wcs.espot.InternalESpotClient
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.search.InternalSearchClient
import com.obrario.wcs.session.InternalSessionClient
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequestFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import com.dranelix.android.base.utils.LoggingUtils
import com.dranelix.persistence.settings.HttpLoggingAppSetting
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory
import com.obrario.coremedia.getcomponentbykey.InternalComponentByKeyClient
import com.obrario.country.InternalCountryLegacyClient
import com.obrario.country.getstates.GetStatesFactory
import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting
import com.obrario.coremedia.InternalCoreMediaClient
import com.obrario.wcs.session.InternalCaptchaClient
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.core.rx.observable.api.ProductObservables
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import com.obrario.wcs.account.order.getreturnorderdetails.GetReturnOrderDetailsFactory
import com.obrario.wcs.account.order.returnorder.ReturnOrderFactory
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.espot.GetESpotByNameFactory
import com.obrario.wcs.product.summary.GetProductSummaryByPartNumbersFactory
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.logout.LogoutFactory
import com.obrario.wcs.user.register.RegisterFactory
import com.obrario.configuration.InternalConfigurationClient
import com.obrario.configuration.addressvalidation.InternalAddressValidationClient
import com.obrario.country.InternalCountryClient
import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.country.contactdetails.getcontactdetails.GetContactDetailsFactory
import com.obrario.country.getcountries.GetCountriesFactory
import com.obrario.country.getcountries.GetCurrentCountryFactory
import com.obrario.sdk.core.application.UserSession
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequestFactory
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.checkout.GetCheckoutFactory
import com.obrario.wcs.bag.getbagpreview.GetBagPreviewFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import com.obrario.wcs.wishlist.createwishlist.CreateWishListFactory
import com.obrario.wcs.wishlist.deletewishlist.DeleteWishListFactory
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsFactory
import com.obrario.wcs.wishlist.getclosetwishlist.GetClosetWishListFactory
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListByIdFactory
import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory
import com.obrario.wcs.wishlist.updateprimarywishlist.UpdatePrimaryWishListFactory
import com.dranelix.persistence.settings.DebugConfigurationAppSetting
import com.obrario.configuration.urls.InternalUrlConfigurationClient
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory
import com.obrario.wcs.search.getsuggestions.GetSuggestionsFactory
import com.obrario.retina.InternalRetinaClient
import com.obrario.retina.request.GetVisualSearchFactory
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequestFactory
import com.obrario.sdk.user.request.getusersessions.GetUserSessionsRequestFactory
import com.obrario.wcs.bag.getbagcount.GetBagCountRequestFactory
import com.obrario.wcs.product.sizechart.GetSizesChartFactory
import com.obrario.wcs.product.sizechart.GetSizesChartRequestFactory
import com.obrario.wcs.product.summaries.GetProductSummariesRequestFactory
import com.obrario.wcs.search.getsuggestions.GetSuggestionsRequestFactory
import com.obrario.wcs.user.resetpassword.ResetPasswordFactory
import com.obrario.wcs.user.resetpassword.ResetPasswordRequestFactory
import com.obrario.wcs.user.usersessions.UserSessionsFactory
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsRequestFactory
import com.obrario.wcs.wishlist.getwishlistalerts.GetWishListAlertsFactory
import com.obrario.wcs.wishlist.getwishlistalerts.GetWishListAlertsRequestFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListRequestFactory
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdFactory
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdRequestFactory
import com.obrario.wcs.wishlist.setwishlistalertsasseen.SetWishListAlertsAsSeenFactory
import com.obrario.wcs.wishlist.setwishlistalertsasseen.SetWishListAlertsAsSeenRequestFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/** The SDK's clients and request factories the screens' observables and live data use. */
@Module
class ApiObservableNewModule {

    /**
     * Built from the unqualified factory, so consents calls use the commerce base URL with the
     * same headers and session token as every other commerce client.
     */
    @Provides
    fun provideInternalConsentsClient(apiClientFactory: ApiClientFactory): InternalConsentsClient =
        apiClientFactory.makeInternalClient(InternalConsentsClient::class.java)

    /**
     * The "vault" qualifier selects the factory whose base URL comes from getVaultBaseUrl. Without
     * it, Dagger would hand over the commerce factory and vault calls would go to the wrong host.
     */
    @Provides
    fun provideInternalVaultClient(@Named("vault") apiClientFactory: ApiClientFactory): InternalVaultClient =
        apiClientFactory.makeInternalClient(InternalVaultClient::class.java)

    /**
     * This factory, like the two user-consents factories below, takes the consents client
     * directly, without a session-handling call factory or StoreInfo. Being unscoped, each
     * injection may get its own client instance.
     */
    @Provides
    fun provideGetSchemaFactory(internalConsentsClient: InternalConsentsClient): GetSchemaFactory =
        GetSchemaFactory(internalConsentsClient)

    /**
     * Takes only the consents client, like the schema factory, so no StoreInfo or session store
     * reaches these consent reads.
     */
    @Provides
    fun provideGetUserConsentsFactory(internalConsentsClient: InternalConsentsClient): GetUserConsentsFactory =
        GetUserConsentsFactory(internalConsentsClient)

    /**
     * Same single dependency as the other consents factories; each injection builds a new factory
     * around whatever client Dagger supplies.
     */
    @Provides
    fun provideSetUserConsentsFactory(internalConsentsClient: InternalConsentsClient): SetUserConsentsFactory =
        SetUserConsentsFactory(internalConsentsClient)

    /**
     * Combines clients on three hosts: the vault client on the "vault" URL, the wallet client on
     * the commerce URL, and the GPS client on the tokenisation URL. The arguments are passed
     * positionally, so their order must match the AddCardToWalletFactory constructor.
     */
    @Provides
    fun provideAddCardToWalletFactory(
        internalVaultClient: InternalVaultClient,
        internalWalletClient: InternalWalletClient,
        internalGpsClient: InternalGpsClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo,
        sessionStore: SessionStore
    ): AddCardToWalletFactory = AddCardToWalletFactory(
        internalVaultClient, internalWalletClient, internalGpsClient, sessionHandlingCallFactory, storeInfo, sessionStore
    )

    /**
     * Same settings as the commerce factory except the base URL. The constructor takes URL,
     * headers, query parameters, cache dir, error parser, logging level and debug flag in that
     * order, which differs from this method's parameter order, so keep the call's arguments in the
     * constructor's order.
     */
    @Named("vault")
    @Provides
    fun provideVaultApiClientFactory(
        @Named("vault") baseUrlManager: BaseUrlManager,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        baseUrlManager, headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    )

    /** The states service takes no query parameters. */
    @Named("states")
    @Provides
    fun provideStatesApiClientFactory(
        @Named("states") baseUrlManager: BaseUrlManager,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        { baseUrlManager.getBaseUrl() },
        { emptyMap() },
        { headersManager.getHeaders() },
        apiErrorParser,
        httpLoggingLevel,
        ApplicationUtils.isDebug,
        cacheDir = { cacheDirManager.getCacheDir() }
    )

    @Provides
    @JvmName("provideInternalCountryLegacyClient")
    internal fun provideInternalCountryLegacyClient(@Named("states") apiClientFactory: ApiClientFactory): InternalCountryLegacyClient =
        apiClientFactory.makeInternalClient(InternalCountryLegacyClient::class.java)

    /**
     * Binds the GetStatesRequestFactory interface to GetStatesFactory, so callers asking for the
     * interface get the legacy country client on the states URL.
     */
    @Provides
    @JvmName("provideGetStatesRequestFactory")
    internal fun provideGetStatesRequestFactory(internalCountryLegacyClient: InternalCountryLegacyClient): GetStatesRequestFactory =
        GetStatesFactory(internalCountryLegacyClient)

    /**
     * Uses the unqualified factory, so component lookups go to the commerce base URL.
     */
    @Provides
    fun provideInternalComponentByKeyClient(apiClientFactory: ApiClientFactory): InternalComponentByKeyClient = apiClientFactory.makeInternalClient(InternalComponentByKeyClient::class.java)

    /**
     * Unlike the consents factories, this one also receives the session store along with its
     * client.
     */
    @Provides
    fun provideGetComponentByKeyFactory(client: InternalComponentByKeyClient, sessionStore: SessionStore): GetComponentByKeyFactory = GetComponentByKeyFactory(client, sessionStore)

    // The SDK's infrastructure: one session store, the store the user shops in, and what every
    // commerce-API client is built with (headers, query parameters, cache, error reader).

    @Singleton
    @Provides
    fun provideSessionStore(appSessionStore: AppSessionStore): SessionStore = appSessionStore

    /** The brand's store in the country chosen: "nap_GB"; a new one after each country change. */
    @Provides
    fun provideStoreInfo(brand: Brand, countryNewAppSetting: CountryNewAppSetting): StoreInfo {
        // lowercase() uses the root locale, so the device language cannot change the store name.
        // Example: a TON brand with country "GB" gives store "theoutnet", id "theoutnet_GB" and
        // country "GB".
        val store = if (brand.isTon) "theoutnet" else brand.name.lowercase()
        // Read on every call of this unscoped provider, so each injection after a country change
        // sees the new country.
        val country = countryNewAppSetting.get()
        // The arguments are store name, store id (name, underscore, country) and the bare country,
        // in that order.
        return StoreInfo(store, "${store}_$country", country)
    }

    @Provides
    fun provideCacheDirManager(@ApplicationContext context: Context): CacheDirManager =
        object : CacheDirManager {
            // Returns the application context's cache directory; the context is the application
            // one, so no activity is held.
            override fun getCacheDir(): File? = context.cacheDir
        }

    /** The app's user agent and the user's session token, as it is when each request is made. */
    @Provides
    fun provideHeadersManager(@ApplicationContext context: Context, sessionStore: SessionStore): HeadersManager =
        object : HeadersManager {
            // Read once when this HeadersManager is built. A null versionName is formatted into
            // the user agent as the text "null".
            private val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // Built once per manager from "<app name>/<version>" and Build.MODEL; getHeaders
            // reuses this map rather than rebuilding it.
            private val userAgent = UserAgentHeaderManager("${context.getString(R.string.app_name)}/$version", Build.MODEL).getHeaders()
            // The wrapper reads the session store, so each getHeaders sees the token as it is at
            // that moment, not as it was at construction.
            private val session = SessionStoreWrapper(sessionStore)

            override fun getHeaders(): Map<String, String> {
                // With no token, only the user-agent headers are sent, as on a signed-out session.
                val token = session.uberToken ?: return userAgent
                // Map plus a pair returns a new map and leaves userAgent untouched. If userAgent
                // already held a key equal to UBER_TOKEN, the token would replace that value.
                return userAgent + (SessionStoreWrapper.UBER_TOKEN to token)
            }
        }

    @Provides
    fun provideQueryParamsManager(): QueryParamsManager =
        object : QueryParamsManager {
            // Adds no query parameters. The states factory does not use this manager at all; it
            // supplies its own empty map.
            override fun getQueryParams(): Map<String, String> = emptyMap()
        }

    /** The body is kept whole: each request's error mapper reads the fields of its service. */
    @Provides
    fun provideApiErrorParser(): ApiErrorParser = ApiErrorParser { statusCode, errorBody -> ApiRawError(statusCode, errorBody.orEmpty()) }

    /**
     * The one commerce factory that all unqualified internal clients share.
     * ApplicationUtils.isDebug is passed as the last argument, as in every
     * RetrofitApiClientFactory built here.
     */
    @Singleton
    @Provides
    fun provideApiClientFactory(
        baseUrlManager: BaseUrlManager,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        baseUrlManager, headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    )

    /**
     * This and the commerce clients that follow all call makeInternalClient on the singleton
     * factory. Because the providers are unscoped, each injection asks the factory again for a
     * client of that interface.
     */
    @Provides
    fun provideInternalUserClient(apiClientFactory: ApiClientFactory): InternalUserClient = apiClientFactory.makeInternalClient(InternalUserClient::class.java)

    /**
     * Session client on the commerce base URL, with the same headers as the other commerce
     * clients.
     */
    @Provides
    fun provideInternalSessionClient(apiClientFactory: ApiClientFactory): InternalSessionClient = apiClientFactory.makeInternalClient(InternalSessionClient::class.java)

    /**
     * The account client is what the order-details and return-order-details factories below are
     * built on.
     */
    @Provides
    fun provideInternalAccountClient(apiClientFactory: ApiClientFactory): InternalAccountClient = apiClientFactory.makeInternalClient(InternalAccountClient::class.java)

    /**
     * The wallet client stays on the commerce base URL, while the vault and GPS clients used
     * alongside it in AddCardToWalletFactory are on their own hosts.
     */
    @Provides
    fun provideInternalWalletClient(apiClientFactory: ApiClientFactory): InternalWalletClient = apiClientFactory.makeInternalClient(InternalWalletClient::class.java)

    /**
     * The bag client shared by the bag, checkout, payment and shipping factories below.
     */
    @Provides
    fun provideInternalBagClient(apiClientFactory: ApiClientFactory): InternalBagClient = apiClientFactory.makeInternalClient(InternalBagClient::class.java)

    /**
     * The product client, used by both the summaries factory and the part-number summary factory.
     */
    @Provides
    fun provideInternalProductClient(apiClientFactory: ApiClientFactory): InternalProductClient = apiClientFactory.makeInternalClient(InternalProductClient::class.java)

    /**
     * Commerce-host client for e-spots.
     */
    @Provides
    fun provideInternalESpotClient(apiClientFactory: ApiClientFactory): InternalESpotClient = apiClientFactory.makeInternalClient(InternalESpotClient::class.java)

    /**
     * The wish-list client behind every wish-list factory below.
     */
    @Provides
    fun provideInternalWishListClient(apiClientFactory: ApiClientFactory): InternalWishListClient = apiClientFactory.makeInternalClient(InternalWishListClient::class.java)

    /**
     * The category client is used by the category factories and also by
     * GetProductSummariesFactory.
     */
    @Provides
    fun provideInternalCategoryClient(apiClientFactory: ApiClientFactory): InternalCategoryClient = apiClientFactory.makeInternalClient(InternalCategoryClient::class.java)

    /**
     * The designer client, wrapped by GetDesignersFactory without a session-handling call factory.
     */
    @Provides
    fun provideInternalDesignerClient(apiClientFactory: ApiClientFactory): InternalDesignerClient = apiClientFactory.makeInternalClient(InternalDesignerClient::class.java)

    /**
     * The search client, wrapped by GetSuggestionsFactory together with StoreInfo only.
     */
    @Provides
    fun provideInternalSearchClient(apiClientFactory: ApiClientFactory): InternalSearchClient = apiClientFactory.makeInternalClient(InternalSearchClient::class.java)

    /**
     * Binds the interface to the injected UpdateUserDetailsFactory; nothing new is built here.
     */
    @Provides
    fun provideUpdateUserDetailsRequestFactory(factory: UpdateUserDetailsFactory): UpdateUserDetailsRequestFactory = factory

    // Observables and request factories that the committed factories build through this module.

    @Provides
    fun provideLoginNewObservables(
        loginFactory: LoginFactory,
        logoutFactory: LogoutFactory,
        getUserDetailsFactory: GetUserDetailsFactory,
        getUserSummaryFactory: GetUserSummaryFactory,
        registerFactory: RegisterFactory,
        getSchemaFactory: GetSchemaFactory,
        userAppSetting: UserAppSetting,
        storeInfo: StoreInfo,
        bagNewObservables: BagNewObservables
    ): LoginNewObservables = LoginNewObservables(
        loginFactory, logoutFactory, getUserDetailsFactory, getUserSummaryFactory, registerFactory, getSchemaFactory,
        userAppSetting, storeInfo, bagNewObservables
    )

    /**
     * Passes the four order factories positionally, in the order OrdersObservables' constructor
     * expects.
     */
    @Provides
    fun provideOrdersObservables(
        orderHistoryFactory: GetOrderHistoryFactory,
        orderDetailsFactory: GetOrderDetailsFactory,
        getReturnOrderDetailsFactory: GetReturnOrderDetailsFactory,
        returnOrderFactory: ReturnOrderFactory
    ): OrdersObservables = OrdersObservables(orderHistoryFactory, orderDetailsFactory, getReturnOrderDetailsFactory, returnOrderFactory)

    /**
     * Builds ProductObservables from its three nested builder factories plus the category-key and
     * e-spot factories; the arguments must stay in the constructor's order.
     */
    @Provides
    fun provideWcsObservables(
        factory: ProductObservables.ProductDetailsRequestBuilder.Factory,
        listFactory: ProductObservables.ProductListRequestBuilder.Factory,
        suggestionFactory: ProductObservables.SuggestionsRequestBuilder.Factory,
        getCategoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
        getESpotByNameFactory: GetESpotByNameFactory
    ): ProductObservables = ProductObservables(factory, listFactory, suggestionFactory, getCategoryKeyForTypeFactory, getESpotByNameFactory)

    @Provides
    @JvmName("provideGetProductSummaryByPartNumbersFactory")
    internal fun provideGetProductSummaryByPartNumbersFactory(
        internalProductClient: InternalProductClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo
    ): GetProductSummaryByPartNumbersFactory = GetProductSummaryByPartNumbersFactory(internalProductClient, sessionHandlingCallFactory, storeInfo)

    // The commerce API's request factories. Each holds the StoreInfo it was given, which is
    // rebuilt after a country change, so none of them is kept for the application's life.

    @Provides
    fun provideGetOrderDetailsFactory(
        internalAccountClient: InternalAccountClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo,
        sessionStore: SessionStore
    ): GetOrderDetailsFactory = GetOrderDetailsFactory(internalAccountClient, sessionHandlingCallFactory, storeInfo, sessionStore)

    /**
     * Same dependencies as the order-details factory, in the same order, with StoreInfo before the
     * session store.
     */
    @Provides
    fun provideGetReturnOrderDetailsFactory(
        internalAccountClient: InternalAccountClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo,
        sessionStore: SessionStore
    ): GetReturnOrderDetailsFactory = GetReturnOrderDetailsFactory(internalAccountClient, sessionHandlingCallFactory, storeInfo, sessionStore)

    /**
     * The bag factories take the session store before StoreInfo, while the order factories above
     * take StoreInfo first. The argument order follows each constructor, not a common pattern.
     */
    @Provides
    fun provideAddToBagFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): AddToBagFactory = AddToBagFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same four dependencies as AddToBagFactory, in the same order.
     */
    @Provides
    fun provideRemoveFromBagFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): RemoveFromBagFactory = RemoveFromBagFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * The checkout factory uses the bag client, so checkout calls share the commerce base URL and
     * headers.
     */
    @Provides
    fun provideGetCheckoutFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetCheckoutFactory = GetCheckoutFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Built the same way as the other bag factories, with session store before StoreInfo.
     */
    @Provides
    fun provideGetBagPreviewFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetBagPreviewFactory = GetBagPreviewFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * This concrete factory is also what the GetBagCountRequestFactory binding below returns.
     */
    @Provides
    fun provideGetBagCountFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetBagCountFactory = GetBagCountFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * The payment-method factories use the bag client, not the wallet client.
     */
    @Provides
    fun provideAddPaymentMethodFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): AddPaymentMethodFactory = AddPaymentMethodFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Mirrors AddPaymentMethodFactory, with the same client and argument order.
     */
    @Provides
    fun provideUpdatePaymentMethodFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): UpdatePaymentMethodFactory = UpdatePaymentMethodFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * The shipping update also goes through the bag client, with session store before StoreInfo.
     */
    @Provides
    fun provideUpdateShippingInfoFactory(
        internalBagClient: InternalBagClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): UpdateShippingInfoFactory = UpdateShippingInfoFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * The category factories take no session store, only the client, the session-handling call
     * factory and StoreInfo.
     */
    @Provides
    fun provideGetCategoryKeyForTypeFactory(
        internalCategoryClient: InternalCategoryClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo
    ): GetCategoryKeyForTypeFactory = GetCategoryKeyForTypeFactory(internalCategoryClient, sessionHandlingCallFactory, storeInfo)

    /**
     * Same three dependencies as the category-key factory.
     */
    @Provides
    fun provideGetTopCategoriesFactory(
        internalCategoryClient: InternalCategoryClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo
    ): GetTopCategoriesFactory = GetTopCategoriesFactory(internalCategoryClient, sessionHandlingCallFactory, storeInfo)

    /**
     * Returned as the GetDesignersRequestFactory interface, and built from only the client and
     * StoreInfo.
     */
    @Provides
    fun provideGetDesignersFactory(internalDesignerClient: InternalDesignerClient, storeInfo: StoreInfo): GetDesignersRequestFactory =
        GetDesignersFactory(internalDesignerClient, storeInfo)

    /**
     * Takes both the product and category clients; the argument order must match the constructor.
     */
    @Provides
    fun provideGetProductSummariesFactory(
        internalProductClient: InternalProductClient,
        internalCategoryClient: InternalCategoryClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo
    ): GetProductSummariesFactory = GetProductSummariesFactory(internalProductClient, internalCategoryClient, sessionHandlingCallFactory, storeInfo)

    /**
     * No session-handling call factory or session store, so suggestion requests depend only on the
     * search client and the current StoreInfo.
     */
    @Provides
    fun provideGetSuggestionsFactory(internalSearchClient: InternalSearchClient, storeInfo: StoreInfo): GetSuggestionsFactory =
        GetSuggestionsFactory(internalSearchClient, storeInfo)

    /**
     * The user summary takes its dependencies in the bag order: session store before StoreInfo.
     */
    @Provides
    fun provideGetUserSummaryFactory(
        internalUserClient: InternalUserClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetUserSummaryFactory = GetUserSummaryFactory(internalUserClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Every wish-list factory from here on takes the same four dependencies in the same order:
     * wish-list client, session-handling call factory, session store, StoreInfo.
     */
    @Provides
    fun provideAddToWishListByIdFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): AddToWishListByIdFactory = AddToWishListByIdFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same four dependencies as the other wish-list factories.
     */
    @Provides
    fun provideCreateWishListFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): CreateWishListFactory = CreateWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Built like the other wish-list factories; each injection gets a new instance holding the
     * current StoreInfo.
     */
    @Provides
    fun provideDeleteWishListFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): DeleteWishListFactory = DeleteWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * This concrete factory is also what the GetAllWishListsRequestFactory binding below returns.
     */
    @Provides
    fun provideGetAllWishListsFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetAllWishListsFactory = GetAllWishListsFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same construction as the other wish-list factories.
     */
    @Provides
    fun provideGetWishListByIdFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetWishListByIdFactory = GetWishListByIdFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same construction as the other wish-list factories.
     */
    @Provides
    fun provideGetClosetWishListFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetClosetWishListFactory = GetClosetWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same construction as the other wish-list factories.
     */
    @Provides
    fun provideGetAllWishListsItemsFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetAllWishListsItemsFactory = GetAllWishListsItemsFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same construction as the other wish-list factories.
     */
    @Provides
    fun provideGetPrimaryWishListFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetPrimaryWishListFactory = GetPrimaryWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * Same construction as the other wish-list factories.
     */
    @Provides
    fun provideUpdatePrimaryWishListFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): UpdatePrimaryWishListFactory = UpdatePrimaryWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    /**
     * This concrete factory is also what the GetWishListAlertsRequestFactory binding below
     * returns.
     */
    @Provides
    fun provideGetWishListAlertsFactory(
        internalWishListClient: InternalWishListClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetWishListAlertsFactory = GetWishListAlertsFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo)

    // The request factories the screens ask for by their interface: each is the commerce API's factory above.

    @Provides
    fun provideGetAllWishListsRequestFactory(factory: GetAllWishListsFactory): GetAllWishListsRequestFactory = factory

    /**
     * Returns the injected alerts factory as its interface, so both the concrete type and the
     * interface lead to the same construction.
     */
    @Provides
    fun provideGetWishListAlertsRequestFactory(factory: GetWishListAlertsFactory): GetWishListAlertsRequestFactory = factory

    /**
     * The concrete factory is injected here rather than built by a provider in this module.
     */
    @Provides
    fun provideSetWishListAlertsAsSeenRequestFactory(factory: SetWishListAlertsAsSeenFactory): SetWishListAlertsAsSeenRequestFactory = factory

    /**
     * Binds the interface to the injected concrete factory.
     */
    @Provides
    fun provideRemoveFromPrimaryWishListRequestFactory(factory: RemoveFromPrimaryWishListFactory): RemoveFromPrimaryWishListRequestFactory = factory

    /**
     * Binds the interface to the injected concrete factory.
     */
    @Provides
    fun provideRemoveFromWishListByIdRequestFactory(factory: RemoveFromWishListByIdFactory): RemoveFromWishListByIdRequestFactory = factory

    /**
     * Returns the GetBagCountFactory built above under its request-factory interface.
     */
    @Provides
    fun provideGetBagCountRequestFactory(factory: GetBagCountFactory): GetBagCountRequestFactory = factory

    /**
     * Returns the GetProductSummariesFactory built above, with its two clients, under the
     * interface.
     */
    @Provides
    fun provideGetProductSummariesRequestFactory(factory: GetProductSummariesFactory): GetProductSummariesRequestFactory = factory

    /**
     * The concrete size-chart factory is injected rather than built by a provider in this module.
     */
    @Provides
    fun provideGetSizesChartRequestFactory(factory: GetSizesChartFactory): GetSizesChartRequestFactory = factory

    /**
     * Returns the GetSuggestionsFactory built above under its interface.
     */
    @Provides
    fun provideGetSuggestionsRequestFactory(factory: GetSuggestionsFactory): GetSuggestionsRequestFactory = factory

    /**
     * Binds the reset-password interface to the injected concrete factory.
     */
    @Provides
    fun provideResetPasswordRequestFactory(factory: ResetPasswordFactory): ResetPasswordRequestFactory = factory

    /**
     * UserSessionsFactory serves both the get-sessions interface here and the delete-session
     * interface below.
     */
    @Provides
    fun provideGetUserSessionsRequestFactory(factory: UserSessionsFactory): GetUserSessionsRequestFactory = factory

    /**
     * The same concrete type as above, bound to a second interface. Being unscoped, the two
     * interfaces may still receive separate instances.
     */
    @Provides
    fun provideDeleteUserSessionRequestFactory(factory: UserSessionsFactory): DeleteUserSessionRequestFactory = factory

    /** Visual search runs on the recommendation host, the one the recommendation library's clients ask. */
    @Provides
    fun provideInternalRetinaClient(
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): InternalRetinaClient = RetrofitApiClientFactory(
        baseUrl { RECOMMENDATION_BASE_URL }, headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    ).makeInternalClient(InternalRetinaClient::class.java)

    /**
     * The retina client it wraps has a fixed base URL, so visual search does not follow the
     * environment chosen in the settings.
     */
    @Provides
    fun provideGetVisualSearchFactory(internalRetinaClient: InternalRetinaClient): GetVisualSearchFactory = GetVisualSearchFactory(internalRetinaClient)

    /** The session the login, logout and register requests hold: the SDK's view of the session store. */
    @Singleton
    @Provides
    fun provideUserSession(sessionStore: SessionStore): UserSession = SessionStoreWrapper(sessionStore)

    // Countries: the country service is on the commerce API; contact details and the current
    // country are on the common API.

    @Provides
    fun provideInternalCountryClient(apiClientFactory: ApiClientFactory): InternalCountryClient =
        apiClientFactory.makeInternalClient(InternalCountryClient::class.java)

    /**
     * Built on the commerce client with the session store and StoreInfo, but without a
     * session-handling call factory.
     */
    @Provides
    fun provideGetCountriesRequestFactory(
        internalCountryClient: InternalCountryClient,
        sessionStore: SessionStore,
        storeInfo: StoreInfo
    ): GetCountriesRequestFactory = GetCountriesFactory(internalCountryClient, sessionStore, storeInfo)

    /**
     * Binds the interface to the injected concrete factory, whose contact-details client uses the
     * "common" factory.
     */
    @Provides
    fun provideGetContactDetailsRequestFactory(factory: GetContactDetailsFactory): GetContactDetailsRequestFactory = factory

    /**
     * Binds the current-country interface to the injected concrete factory.
     */
    @Provides
    fun provideGetCurrentCountryRequestFactory(factory: GetCurrentCountryFactory): GetCurrentCountryRequestFactory = factory

    /** The common API of the environment chosen in the settings. */
    @Named("common")
    @Provides
    fun provideCommonApiClientFactory(
        environmentAppSetting: EnvironmentAppSetting,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        baseUrl { EnvironmentUtils.getCommonApiBaseUrl(environmentAppSetting.get()) },
        headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    )

    /**
     * The "common" qualifier sends contact-details calls to the common API of the chosen
     * environment.
     */
    @Provides
    fun provideInternalContactDetailsClient(@Named("common") apiClientFactory: ApiClientFactory): InternalContactDetailsClient =
        apiClientFactory.makeInternalClient(InternalContactDetailsClient::class.java)

    /**
     * Address validation also uses the common API, not the commerce one.
     */
    @Provides
    fun provideInternalAddressValidationClient(@Named("common") apiClientFactory: ApiClientFactory): InternalAddressValidationClient =
        apiClientFactory.makeInternalClient(InternalAddressValidationClient::class.java)

    /** The configuration service: the non-production one when chosen in the debug options of a debug build. */
    @Named("configuration")
    @Provides
    fun provideConfigurationApiClientFactory(
        debugConfigurationAppSetting: DebugConfigurationAppSetting,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        baseUrl { EnvironmentUtils.getConfigurationApiBaseURL(debugConfigurationAppSetting.get()) },
        headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    )

    /**
     * The "configuration" qualifier makes this client follow the debug configuration setting, not
     * the environment setting.
     */
    @Provides
    fun provideInternalConfigurationClient(@Named("configuration") apiClientFactory: ApiClientFactory): InternalConfigurationClient =
        apiClientFactory.makeInternalClient(InternalConfigurationClient::class.java)

    /**
     * Uses the same configuration factory as the configuration client, so both switch hosts
     * together.
     */
    @Provides
    fun provideInternalUrlConfigurationClient(@Named("configuration") apiClientFactory: ApiClientFactory): InternalUrlConfigurationClient =
        apiClientFactory.makeInternalClient(InternalUrlConfigurationClient::class.java)

    // The base URLs of the environment chosen in the settings (EnvironmentUtils maps each
    // environment to the app's resources).

    /** The commerce API: the environment's API Connect base and the store resources' path. */
    @Provides
    fun provideBaseUrlManager(environmentAppSetting: EnvironmentAppSetting, environmentLegacyAppSetting: EnvironmentLegacyAppSetting): BaseUrlManager =
        baseUrl { EnvironmentUtils.getApiConnectBaseUrl(environmentAppSetting.get(), environmentLegacyAppSetting.get()) + WCS_STORE_PATH }

    /**
     * The vault URL is read from the environment setting each time getBaseUrl runs.
     */
    @Named("vault")
    @Provides
    fun provideVaultUrlManager(environmentAppSetting: EnvironmentAppSetting): BaseUrlManager =
        baseUrl { EnvironmentUtils.getVaultBaseUrl(environmentAppSetting.get()) }

    /**
     * Unlike the other URL providers, the states call receives no setting, so the environment
     * chosen does not affect it here.
     */
    @Named("states")
    @Provides
    fun provideStatesBaseUrlManager(): BaseUrlManager = baseUrl { EnvironmentUtils.getStatesBaseUrl() }

    /** The captcha service: the naptcha base and the store resources' path its calls follow. */
    @Provides
    fun provideInternalCaptchaClient(
        environmentAppSetting: EnvironmentAppSetting,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): InternalCaptchaClient = RetrofitApiClientFactory(
        baseUrl { EnvironmentUtils.getNaptchaApiBaseUrl(environmentAppSetting.get()) + WCS_STORE_PATH },
        headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    ).makeInternalClient(InternalCaptchaClient::class.java)

    /** The card tokenisation service (GPS). */
    @Provides
    fun provideInternalGpsClient(
        environmentAppSetting: EnvironmentAppSetting,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): InternalGpsClient = RetrofitApiClientFactory(
        baseUrl { EnvironmentUtils.getGpsBaseUrl(environmentAppSetting.get()) },
        headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    ).makeInternalClient(InternalGpsClient::class.java)

    /**
     * The core-media client uses the unqualified commerce factory and its session headers.
     */
    @Provides
    fun provideInternalCoreMediaClient(apiClientFactory: ApiClientFactory): InternalCoreMediaClient =
        apiClientFactory.makeInternalClient(InternalCoreMediaClient::class.java)

    /**
     * The module's one instance, for the committed logging-level factory, which calls the provider
     * through it; the provider itself is static, as that factory's static method is.
     */
    companion object {
        private const val WCS_STORE_PATH = "wcs/resources/store/"
        // The fixed base URL of the retina client, ending in "/" as Retrofit requires.
        private const val RECOMMENDATION_BASE_URL = "https://recs.retail.example/"

        // @JvmField makes this a static field of ApiObservableNewModule rather than a getter on
        // the companion.
        @JvmField
        val INSTANCE = ApiObservableNewModule()

        /** The level chosen in the debug options; none until one is chosen. */
        @Singleton
        @Provides
        @JvmStatic
        fun provideHttpLoggingLevel(httpLoggingAppSetting: HttpLoggingAppSetting): HttpLoggingLevel =
            httpLoggingAppSetting.get()?.let { LoggingUtils.getHttpLoggingLevel(it) } ?: HttpLoggingLevel.None
    }

    /**
     * Wraps a lambda as a BaseUrlManager. The lambda runs on every getBaseUrl call, so an
     * environment changed in the settings shows up on the next call without rebuilding the
     * manager.
     */
    private fun baseUrl(url: () -> String): BaseUrlManager = object : BaseUrlManager {
        // Nothing is cached, so whatever the lambda reads, such as a setting, is read again on
        // each call.
        override fun getBaseUrl(): String = url()
    }
}
