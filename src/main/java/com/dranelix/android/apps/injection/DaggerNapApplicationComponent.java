package com.dranelix.android.apps.injection;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.database.DatabaseHelper;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.room.AppDatabase;
import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AbbaNotificationTimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity;
import com.dranelix.android.apps.ui.flow.account.AccountGetAddressBookFlow;
import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.checkout.PaymentMethodsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LoginOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.apps.ui.livedata.PidLiveData;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.repository.CountryRepository;
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository;
import com.dranelix.android.apps.ui.repository.DesignerRepository;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel;
import com.dranelix.android.apps.utils.LanguageUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.LoggingUtils;
import com.dranelix.android.apps.utils.NotificationUtils;
import com.dranelix.android.apps.utils.PorterArticleWebPage;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.ErrorHandler;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionManager;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Country;
import com.dranelix.api.client.core.http.session.cookie.var.CountryCode;
import com.dranelix.api.client.core.http.session.cookie.var.CountryRegion;
import com.dranelix.api.client.core.http.session.cookie.var.Device;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.lad.manager.LeveledCategoryManager;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.sdk.core.application.EnvInfo;
import com.obrario.wcs.bag.addtobag.AddToBagFactory;
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;
import com.obrario.wcs.espot.GetESpotByNameFactory;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethodsFactory;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;
import com.obrario.wcs.user.login.LoginFactory;
import com.obrario.wcs.user.logout.LogoutFactory;
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

import rx.Observable;

/**
 * Generated component class. It keeps provider and members-injector fields
 * for the application's factories, flows, repositories, fragments and settings.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
    /**
     * These fields are not final and start out null. Each one must be assigned before any getter
     * or inject method reads it, or that call throws a NullPointerException. Whether
     * Provider.get() returns a shared or a fresh instance is set by the binding's scope, not by
     * these fields.
     */
    private Provider<LoginFactory> loginFactoryProvider;

    private Provider<LogoutFactory> logoutFactoryProvider;

    private Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

    private Provider<GetShippingMethodsFactory> getShippingMethodsFactoryProvider;

    private Provider<AddCardToWalletFactory> provideAddCardToWalletFactoryProvider;

    private Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider;

    private Provider<GetESpotByNameFactory> provideESpotByNameFactoryProvider;

    private Provider<AddToBagFactory> provideAddToBagFactoryProvider;

    private Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

    /**
     * A MembersInjector fills the injectable members of an instance that already exists instead of
     * creating a new one. PidLiveData is held this way, and so are the utils, PorterArticleWebPage
     * and PorterLandingViewModel below. Those types get their dependencies only when an existing
     * instance is passed in to be injected.
     */
    private MembersInjector<PidLiveData> pidLiveDataMembersInjector;

    private MembersInjector<NotificationOnBoardingFragment> notificationOnBoardingFragmentMembersInjector;

    private MembersInjector<NotificationSettingsDialogFragment>
    notificationSettingsDialogFragmentMembersInjector;

    private MembersInjector<OrdersFragment> ordersFragmentMembersInjector;

    private MembersInjector<OrderDetailsFragment> orderDetailsFragmentMembersInjector;

    private MembersInjector<PreRegistrationFragment> preRegistrationFragmentMembersInjector;

    private MembersInjector<HelpFragment> helpFragmentMembersInjector;

    private MembersInjector<HelpMainFragment> helpMainFragmentMembersInjector;

    private MembersInjector<HelpCategoryFragment> helpCategoryFragmentMembersInjector;

    private MembersInjector<HelpPageFragment> helpPageFragmentMembersInjector;

    private MembersInjector<MediaPlayerActivity> mediaPlayerActivityMembersInjector;

    private MembersInjector<PaymentMethodsFragment> paymentMethodsFragmentMembersInjector;

    private MembersInjector<GuestCheckoutDialogFragment> guestCheckoutDialogFragmentMembersInjector;

    private MembersInjector<PasswordRecoveryDialogFragment>
    passwordRecoveryDialogFragmentMembersInjector;

    private MembersInjector<MediaPlayerFragment> mediaPlayerFragmentMembersInjector;

    private MembersInjector<NotificationUtils> notificationUtilsMembersInjector;

    private MembersInjector<LoggingUtils> loggingUtilsMembersInjector;

    private Provider<LinkObservables> linkObservablesProvider;

    private Provider<NetworkLiveData> networkLiveDataProvider;

    private MembersInjector<ProductListNewFragment> productListNewFragmentMembersInjector;

    private MembersInjector<ProductListFabFragment> productListFabFragmentMembersInjector;

    private MembersInjector<ProductListOldFragment> productListOldFragmentMembersInjector;

    private MembersInjector<ProductDetailsOldFragment> productDetailsOldFragmentMembersInjector;

    private MembersInjector<ProductDetailsNewFragment> productDetailsNewFragmentMembersInjector;

    private MembersInjector<ProductDetailsTabFragment> productDetailsTabFragmentMembersInjector;

    private MembersInjector<LandingFragment> landingFragmentMembersInjector;

    private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

    private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

    private MembersInjector<PorterArticleWebPage> porterArticleWebPageMembersInjector;

    private MembersInjector<PorterLandingFragment> porterLandingFragmentMembersInjector;

    private MembersInjector<PorterLandingViewModel> porterLandingViewModelMembersInjector;

    private MembersInjector<PorterFilterFragment> porterFilterFragmentMembersInjector;

    private MembersInjector<NaptchaDialogFragment> naptchaDialogFragmentMembersInjector;

    private MembersInjector<LoginOldDialogFragment> loginOldDialogFragmentMembersInjector;

    private MembersInjector<LoginNewDialogFragment> loginNewDialogFragmentMembersInjector;

    private MembersInjector<LanguageOldDialogFragment> languageOldDialogFragmentMembersInjector;

    private MembersInjector<LanguageDialogFragment> languageDialogFragmentMembersInjector;

    private Provider<HelpObservables> helpObservablesProvider;

    private Provider<ItemSyncManager> itemSyncManagerProvider;

    private Provider<LadObservables> ladObservablesProvider;

    private Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

    private MembersInjector<LanguageUtils> languageUtilsMembersInjector;

    private MembersInjector<LegacyApiUtils> legacyApiUtilsMembersInjector;

    private Provider<LeveledCategoryManager> leveledCategoryManagerProvider;

    private Provider<LoginOldObservables> loginOldObservablesProvider;

    private Provider<AbbaNotificationTimeAppSetting> provideAbbaNotificationTimeAppSettingProvider;

    private Provider<AccountAppSetting> provideAccountAppSettingProvider;

    /**
     * The field name says Addresses, but the bound type is AccountGetAddressBookFlow. Search by
     * type, not by name, when tracing this binding.
     */
    private Provider<AccountGetAddressBookFlow> provideAccountGetAddressesFlowProvider;

    private Provider<ApiClientFactory> provideApiClientFactoryProvider;

    /**
     * A second ApiClientFactory type shares its simple name with the imported one, so it is
     * written fully qualified. This field and provideCommonApiClientFactoryProvider hold exactly
     * the same type. Only their names tell them apart here, so swapping one for the other would
     * still compile.
     */
    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideApiClientFactoryProvider2;

    private Provider<ApiErrorParser> provideApiErrorParserProvider;

    /**
     * The $app_napRelease part follows the Java-visible name of an internal Kotlin provider
     * method. It has to stay in step with that method's name, which changes if the module name
     * changes.
     */
    private Provider<AppDatabase> provideAppDatabase$app_napReleaseProvider;

    /**
     * Several providers in this class hand out plain String values: app name, client id, the two
     * cookie domains, database name and domain. Any one of them type-checks wherever another is
     * expected, so a wrong pairing only shows up at run time.
     */
    private Provider<String> provideAppNameProvider;

    private Provider<AppSessionStore> provideAppSessionStoreProvider;

    /**
     * The same risk applies to the Integer providers: app version number, cache size and database
     * version. All three share one type, so nothing but the name prevents using the wrong one.
     */
    private Provider<Integer> provideAppVersionNumberProvider;

    private Provider<String> provideAppVersionProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<NapApplication> provideApplicationProvider;

    private Provider<ApproxPriceAppSetting> provideApproxPriceAppSettingProvider;

    private Provider<BagApiClient> provideBagApiClientProvider;

    private Provider<BagCountAppSetting> provideBagCountAppSettingProvider;

    private Provider<BagCountStateFlow> provideBagCountStateFlowProvider;

    private Provider<BagLastModifiedAppSetting> provideBagLastModifiedAppSettingProvider;

    private Provider<BagLastSyncedAppSetting> provideBagLastSyncedAppSettingProvider;

    private Provider<BagSyncLoginOptionalFlow> provideBagSyncLoginOptionalFlowProvider;

    private Provider<BagTotalPriceStateFlow> provideBagTotalPriceStateFlowProvider;

    private Provider<LocalBagTransactionDao> provideBagTransactionDaoProvider;

    /**
     * Only the nested Factory type is bound here, not BagTransactionOldFlow itself. The same holds
     * for the other .Factory providers in this class, such as the CategoryByUrlKey,
     * ContentItemByKey, DesignerByUrlKey and CountryRepository ones.
     */
    private Provider<BagTransactionOldFlow.Factory> provideBagTransactionFlowFactoryProvider;

    private Provider<BaseUrlManager> provideBaseUrlManagerProvider;

    private Provider<Basket> provideBasketProvider;

    private Provider<Brand> provideBrandProvider;

    private Provider<CacheDirManager> provideCacheDirManagerProvider;

    private Provider<File> provideCacheDirectoryProvider;

    /**
     * okhttp3.Cache takes its size limit in bytes. A size held in megabytes, as
     * provideCacheSizeMBProvider's name suggests, has to be scaled first. For example, 10 MB
     * becomes 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private Provider<Cache> provideCacheProvider;

    private Provider<Integer> provideCacheSizeMBProvider;

    private Provider<CategoriesOldFlow> provideCategoriesFlowProvider;

    private Provider<CategoriesTopLevelSummariesOldFlow.Factory> provideCategoriesTopLevelSummariesFlowFactoryProvider;

    private Provider<CategoryByUrlKeyFlow.Factory> provideCategoryByUrlKeyFlowFactoryProvider;

    private Provider<ClearanceEventGatedAppSetting> provideClearanceEventGatedAppSettingProvider;

    private Provider<String> provideClientIdProvider;

    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideCommonApiClientFactoryProvider;

    /**
     * This field has the same BaseUrlManager type as provideBaseUrlManagerProvider. The compiler
     * cannot catch a swap between the two, so the field name is the only guard.
     */
    private Provider<BaseUrlManager> provideCommonApiUrlManagerProvider;

    private Provider<ConfigurationFlow> provideConfigurationFlowProvider;

    /**
     * This ORMLite ConnectionSource and DatabaseHelper sit next to the Room AppDatabase. A DAO
     * obtained from one persistence stack cannot stand in for a DAO from the other.
     */
    private Provider<ConnectionSource> provideConnectionSourceProvider;

    private Provider<ConnectivityStateFlow> provideConnectivityFlowProvider;

    /**
     * Connectivity is exposed as RxJava 1 Observables: one emits Intent values and
     * provideConnectivitySubjectProvider emits Boolean values. Both also sit alongside the
     * ConnectivityManager provider and NetworkLiveData.
     */
    private Provider<Observable<Intent>> provideConnectivityIntentObservableProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<Observable<Boolean>> provideConnectivitySubjectProvider;

    private Provider<ContentApiClient> provideContentApiClientProvider;

    private Provider<ContentItemByKeyFlow.Factory> provideContentItemByKeyFlowFactoryProvider;

    private Provider<String> provideCookieCnDomainProvider;

    private Provider<String> provideCookieDomainProvider;

    private Provider<SessionManager> provideCoreSessionManagerProvider;

    private Provider<CountriesRepository> provideCountriesRepositoryProvider;

    private Provider<CountryApiClient> provideCountryApiClientProvider;

    private Provider<CountryChangedOldStateFlow> provideCountryChangedStateFlowProvider;

    private Provider<CountryCode> provideCountryCodeProvider;

    private Provider<CountryDao> provideCountryDao$app_napReleaseProvider;

    /**
     * This CountryDao is the ORMLite one. It is written fully qualified because the simple name
     * already belongs to the imported Room CountryDao, held in
     * provideCountryDao$app_napReleaseProvider. The two types differ, so mixing them up fails to
     * compile rather than failing at run time.
     */
    private Provider<com.dranelix.android.apps.core.database.ormlite.dao.CountryDao> provideCountryDaoProvider;

    private Provider<CountryFlow> provideCountryFlowProvider;

    private Provider<CountryNewAppSetting> provideCountryNewAppSettingProvider;

    private Provider<Country> provideCountryProvider;

    private Provider<CountryRegion> provideCountryRegionProvider;

    private Provider<CountryRepository.Factory> provideCountryRepositoryFactoryProvider;

    private Provider<CurrencyRateDao> provideCurrencyRateDao$app_napReleaseProvider;

    private Provider<CurrencyRatesRepository> provideCurrencyRateRepositoryProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<String> provideDatabaseNameProvider;

    private Provider<Integer> provideDatabaseVersionProvider;

    private Provider<DebugConfigurationAppSetting> provideDebugConfigurationAppSettingProvider;

    private Provider<DesignerByUrlKeyFlow.Factory> provideDesignerByUrlKeyFlowFactoryProvider;

    private Provider<DesignerDao> provideDesignerDao$app_napReleaseProvider;

    private Provider<DesignerRepository> provideDesignerRepositoryProvider;

    private Provider<DesignersFlow> provideDesignersFlowProvider;

    private Provider<Device> provideDeviceProvider;

    private Provider<String> provideDomainProvider;

    private Provider<EnableSmartLockAppSetting> provideEnableSmartLockAppSettingProvider;

    private Provider<EnvInfo> provideEnvInfoProvider;

    private Provider<EnvironmentAppSetting> provideEnvironmentAppSettingProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    /**
     * This field has the same ErrorHandler type as provideErrorHandlerProvider, and only the
     * trailing 2 separates them. Handing one where the other belongs still type-checks, so keep
     * each wired to its own source.
     */
    private Provider<ErrorHandler> provideErrorHandlerProvider2;

    private Provider<EventApiClient> provideEventApiClientProvider;
}
