package com.dranelix.android.apps.injection;

import android.content.SharedPreferences;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SessionCookiesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SizeUnitAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.activity.UserConsentActivity;
import com.dranelix.android.apps.ui.activity.WebViewNewActivity;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.apps.ui.flow.user.UserFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncNewFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.apps.ui.fragment.account.WalletFragment;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.checkout.ShippingMethodsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.RegisterOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.product_details.SizeChartFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.apps.ui.fragment.search.SearchNewFragment;
import com.dranelix.android.apps.ui.fragment.search.SearchOldFragment;
import com.dranelix.android.apps.ui.fragment.settings.SettingsFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.apps.ui.fragment.termsandconditions.UserConsentFragment;
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.content.client.InternalClient;
import com.dranelix.api.client.core.http.session.RequestInterceptor;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.core.http.session.cookie.var.Channel;
import com.dranelix.api.client.core.http.session.cookie.var.Remembered;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.api.client.core.http.session.cookie.var.Time;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadJsonConverter;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.client.builder.filterable.converter.SummariesAndFilterConverter;
import com.dranelix.api.client.login.client.InternalConfigurationClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory;
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.application.UserSession;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory;
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory;
import com.obrario.wcs.bag.promotion.SetPromotionFactory;
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory;
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory;
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory;
import com.obrario.wcs.user.register.RegisterFactory;
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory;
import com.obrario.wcs.wallet.removecard.RemoveCardFactory;
import com.obrario.wcs.wallet.updatecard.UpdateCardFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Application-wide dependency graph behind NapApplicationComponent. It is built only through
 * builder(), because the constructor is private. Each dependency is held as a javax.inject
 * Provider or a Dagger MembersInjector field, and these are filled once while the component is
 * constructed.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
    /**
     * Provider fields hand out instances through get(). Whether get() returns a shared instance or
     * a new one depends on the binding's scope, not on this field.
     */
    private Provider<ProductSummariesBuilderInjectionFactory> provideProductSummariesBuilderInjectionFactoryProvider;

    private Provider<QueryParamsManager> provideQueryParamsManagerProvider;

    private Provider<ReLoginFlow> provideReLoginFlowProvider;

    /**
     * This is a second RecommendationApiClient provider, next to
     * provideTonRecommendationApiClientProvider. The two are separate bindings, so they are not
     * guaranteed to return the same instance.
     */
    private Provider<RecommendationApiClient> provideRecommendationApiClientProvider;

    /**
     * This field yields a SupportAppSetting, whatever its name suggests. Callers that need a
     * SupportAppSetting go through it.
     */
    private Provider<SupportAppSetting> provideRecommendedAppVersionAppSettingProvider;

    private Provider<RefreshEventSetting> provideRefreshEventSettingProvider;

    private Provider<Channel> provideRegionProvider;

    private Provider<Remembered> provideRememberedProvider;

    private Provider<InternalConfigurationClient> provideRemoteConfigInternalClientProvider;

    private Provider<RemoveFromBagFactory> provideRemoveFromBagFactoryProvider;

    private Provider<RequestInterceptor> provideRequestInterceptorProvider;

    /**
     * This provider yields a Retrofit.Builder, not a built Retrofit instance. A caller that
     * configures a builder it got from here may affect later callers if the binding is shared.
     */
    private Provider<Retrofit.Builder> provideRestAdapterBuilderProvider;

    private Provider<SaleAppSetting> provideSaleAppSettingProvider;

    private Provider<SaleAvailableStateFlow> provideSalesAvailableStateFlowProvider;

    /**
     * This is separate from provideTonSearchApiClientProvider, although both yield a
     * SearchApiClient. Using one in place of the other may change which client instance a caller
     * gets.
     */
    private Provider<SearchApiClient> provideSearchApiClientProvider;

    private Provider<SearchAutoSuggestsFlow.Factory> provideSearchAutoSuggestFlowFactoryProvider;

    private Provider<SearchHistoryAppSetting> provideSearchHistoryAppSettingProvider;

    private Provider<SearchPidsFlow.Factory> provideSearchPidsFlowFactoryProvider;

    private Provider<ServiceMessagesAppSetting> provideServiceMessagesAppSettingProvider;

    private Provider<ServiceMessagesStateAppSetting> provideServiceMessagesStateAppSettingProvider;

    /**
     * The cookie values (Channel, Remembered, Session, Time) and this setting are separate
     * providers. Whatever ties them together must be set up through their bindings, not through
     * these fields.
     */
    private Provider<SessionCookiesAppSetting> provideSessionCookiesAppSettingProvider;

    private Provider<SessionHandlingClient> provideSessionHandlingCLientProvider;

    /**
     * The type is written fully qualified to point at the legacy persistence package's
     * SessionManager. Changing it to an unqualified name would need a matching import.
     */
    private Provider<com.dranelix.android.apps.core.persistence.legacy.SessionManager> provideSessionManagerProvider;

    private Provider<Session> provideSessionProvider;

    private Provider<SessionStore> provideSessionStoreProvider;

    private Provider<SetDesignerPreferencesFlow.Factory> provideSetDesignerPreferencesFlowFactoryProvider;

    private Provider<SetUserConsentsFactory> provideSetUserConsentsFactoryProvider;

    /**
     * The observable's element type is String, and each emission carries a String.
     */
    private Provider<Observable<String>> provideSharedPreferenceChangeObservableProvider;

    private Provider<SharedPreferenceStore> provideSharedPreferenceStoreProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SizeUnitAppSetting> provideSizeUnitAppSettingProvider;

    private Provider<SkipClearEventsCacheSetting> provideSkipClearEventsCacheSettingProvider;

    private Provider<StateManager> provideStateManagerProvider;

    private Provider<StoreInfo> provideStoreInfoProvider;

    private Provider<Time> provideTimeProvider;

    private Provider<BagApiClient> provideTonBagApiClientProvider;

    private Provider<LadApiClient> provideTonClientProvider;

    private Provider<ContentApiClient> provideTonContentApiClientProvider;

    private Provider<LadJsonConverter> provideTonConverterProvider;

    private Provider<CountryApiClient> provideTonCountryApiClientProvider;

    private Provider<EventApiClient> provideTonEventApiClientProvider;

    private Provider<FilterConverter> provideTonFilterConverterProvider;

    private Provider<HelpApiClient> provideTonHelpApiClientProvider;

    private Provider<ImageUrlFactory> provideTonImageUrlFactoryProvider;

    /**
     * Several API packages each declare a type named InternalClient. Only the content client's
     * version is imported. The others are written fully qualified, and their fields are told apart
     * by a numeric suffix (2 to 9) instead of by type name.
     */
    private Provider<InternalClient> provideTonInternalClientProvider;

    /**
     * This suffix only tells apart fields of the same simple type. The lad-package InternalClient
     * lives here, not in provideTonInternalClientProvider. Match fields by their declared type,
     * not by the number.
     */
    private Provider<com.dranelix.api.client.lad.client.InternalClient> provideTonInternalClientProvider2;

    private Provider<com.dranelix.api.client.bag.client.InternalClient> provideTonInternalClientProvider3;

    private Provider<com.dranelix.api.client.wishlist.client.InternalClient> provideTonInternalClientProvider4;

    private Provider<com.dranelix.api.client.country.client.InternalClient> provideTonInternalClientProvider5;

    private Provider<com.dranelix.api.client.event.client.InternalClient> provideTonInternalClientProvider6;

    private Provider<com.dranelix.api.client.help.client.InternalClient> provideTonInternalClientProvider7;

    private Provider<com.dranelix.api.client.recommendation.client.InternalClient> provideTonInternalClientProvider8;

    private Provider<com.dranelix.api.client.search.client.InternalClient> provideTonInternalClientProvider9;

    private Provider<LadProductDetailsRequestBuilder.Factory> provideTonLadProductDetailsRequestBuilderFactoryProvider;

    private Provider<LadProductSummariesRequestBuilder.Factory> provideTonLadProductSummariesRequestBuilderFactoryProvider;

    private Provider<LoginApiClient> provideTonLoginApiClientProvider;

    /**
     * This is the login package's InternalClient. It carries no numeric suffix, so it is easy to
     * miss among the numbered fields above.
     */
    private Provider<com.dranelix.api.client.login.client.InternalClient> provideTonLoginClientProvider;

    private Provider<RecommendationApiClient> provideTonRecommendationApiClientProvider;

    private Provider<SearchApiClient> provideTonSearchApiClientProvider;

    private Provider<WishListApiClient> provideTonWishListApiClientProvider;

    private Provider<Thread.UncaughtExceptionHandler> provideUncaughtExceptionHandlerProvider;

    private Provider<UpdatePaymentMethodFactory> provideUpdatePaymentMethodFactoryProvider;

    private Provider<UserSession> provideUserSessionProvider;

    private Provider<AccountChangedStateFlow> provideUserSignInStateFlowProvider;

    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideVaultApiClientFactoryProvider;

    /**
     * Vault URL management and the vault ApiClientFactory are separate providers. Both must be
     * bound for vault calls to be built.
     */
    private Provider<BaseUrlManager> provideVaultUrlManagerProvider;

    private Provider<ProductObservables> provideWcsObservablesProvider;

    private Provider<WebPageUrlFactory> provideWebPageUrlFactoryProvider;

    /**
     * This is separate from provideTonWishListApiClientProvider, although both yield a
     * WishListApiClient. Keep the two apart when changing consumers.
     */
    private Provider<WishListApiClient> provideWishListApiClientProvider;

    private Provider<LocalWishListTransactionDao> provideWishListTransactionDaoProvider;

    private Provider<WishListTransactionOldFlow.Factory> provideWishListTransactionFlowFactoryProvider;

    /**
     * MembersInjector fields fill the injected fields of objects that Android or other code
     * creates, such as fragments, activities and LiveData. They do not create the object. The
     * instance must already exist when inject is called.
     */
    private MembersInjector<ReLoginOldDialogFragment> reLoginOldDialogFragmentMembersInjector;

    private Provider<RecoverPasswordFactory> recoverPasswordFactoryProvider;

    private Provider<RegisterFactory> registerFactoryProvider;

    private MembersInjector<RegisterNewDialogFragment> registerNewDialogFragmentMembersInjector;

    private MembersInjector<RegisterOldDialogFragment> registerOldDialogFragmentMembersInjector;

    private Provider<RemoveAddressFactory> removeAddressFactoryProvider;

    private Provider<RemoveCardFactory> removeCardFactoryProvider;

    private Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

    private MembersInjector<SalesCategoriesFragment> salesCategoriesFragmentMembersInjector;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private MembersInjector<SearchNewFragment> searchNewFragmentMembersInjector;

    private Provider<SearchObservables> searchObservablesProvider;

    private MembersInjector<SearchOldFragment> searchOldFragmentMembersInjector;

    private Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider;

    private MembersInjector<SectionsLiveData> sectionsLiveDataMembersInjector;

    private Provider<SessionAppSetting> sessionAppSettingProvider;

    private Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;

    private Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider;

    private Provider<SetPromotionFactory> setPromotionFactoryProvider;

    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private Provider<ShippingInfoObservables> shippingInfoObservablesProvider;

    private MembersInjector<ShippingMethodsFragment> shippingMethodsFragmentMembersInjector;

    private MembersInjector<SizeChartFragment> sizeChartFragmentMembersInjector;

    private MembersInjector<SizeHelpFragment> sizeHelpFragmentMembersInjector;

    private MembersInjector<StoriesLiveData> storiesLiveDataMembersInjector;

    private MembersInjector<SubCategoriesNewFragment> subCategoriesNewFragmentMembersInjector;

    private MembersInjector<SubCategoriesOldFragment> subCategoriesOldFragmentMembersInjector;

    private Provider<SummariesAndFilterConverter> summariesAndFilterConverterProvider;

    private Provider<UpdateAddressFactory> updateAddressFactoryProvider;

    private Provider<UpdateCardFactory> updateCardFactoryProvider;

    private Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider;

    private Provider<UpdateUserDetailsFactory> updateUserDetailsFactoryProvider;

    private Provider<UrlFilterUtils> urlFilterUtilsProvider;

    private Provider<UserAppSetting> userAppSettingProvider;

    private Provider<UserChangedStateFlow> userChangedStateFlowProvider;

    private MembersInjector<UserConsentActivity> userConsentActivityMembersInjector;

    private MembersInjector<UserConsentDialogFragment> userConsentDialogFragmentMembersInjector;

    private MembersInjector<UserConsentFragment> userConsentFragmentMembersInjector;

    private MembersInjector<UserDetailsOldDialogFragment> userDetailsOldDialogFragmentMembersInjector;

    private Provider<UserFlow> userFlowProvider;

    private Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;

    private MembersInjector<WalletFragment> walletFragmentMembersInjector;

    /**
     * WcsCookieManager has both a MembersInjector and a Provider. The injector fills an instance
     * made elsewhere, while the provider below supplies one from the graph. Changing its injected
     * fields affects both paths.
     */
    private MembersInjector<WcsCookieManager> wcsCookieManagerMembersInjector;

    private Provider<WcsCookieManager> wcsCookieManagerProvider;

    private MembersInjector<WebPageNewType> webPageNewTypeMembersInjector;

    private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

    private MembersInjector<WebViewNewActivity> webViewNewActivityMembersInjector;

    private MembersInjector<WishListNewFragment> wishListNewFragmentMembersInjector;

    private Provider<WishListNewObservables> wishListNewObservablesProvider;

    private MembersInjector<WishListOldFragment> wishListOldFragmentMembersInjector;

    private Provider<WishListOldObservables> wishListOldObservablesProvider;

    private Provider<WishListSyncLoginOptionalFlow> wishListSyncLoginOptionalFlowProvider;

    private Provider<WishListSyncNewFlow> wishListSyncNewFlowProvider;

    /**
     * Runs every initialisation step in a fixed sequence before the component is returned. Each
     * Provider and MembersInjector field is null until one of these steps assigns it, so no call
     * on the component should be made from inside this constructor.
     */
    private DaggerNapApplicationComponent(Builder builder) {
        // Java checks asserts only when assertions are enabled at run time, so this check may
        // never fire. It states that a null builder is not accepted, not that one is rejected.
        assert builder != null;
        // Every step receives the same builder. The steps run in this order, so a step that reads
        // a field assigned by another step must come after that step.
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
        initialize5(builder);
        initialize6(builder);
        initialize7(builder);
    }

    /**
     * Each call returns a new, independent Builder. Building from two builders gives two separate
     * graphs that share no instances.
     */
    public static Builder builder() {
        return new Builder();
    }

}
