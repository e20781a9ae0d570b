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

import android.content.pm.PackageInfo;
import com.google.gson.Gson;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.apps.core.persistence.settings.HttpLoggingAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LegacyApiAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.OnBoardingAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.EventsNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.apps.ui.flow.account.GetWalletFlow;
import com.dranelix.android.apps.ui.flow.country.ExchangeCurrenciesFlow;
import com.dranelix.android.apps.ui.flow.event.EventsNewFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.help.HelpFlow;
import com.dranelix.android.apps.ui.flow.orders.OrdersFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.presenter.landing.LandingPresenter;
import com.dranelix.api.client.content.client.InternalClient;
import com.dranelix.api.client.core.exception.json.JsonErrorParser;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;
import com.dranelix.api.client.event.client.InternalCMSClient;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadJsonConverter;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.wishlist.client.InternalOldClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.porterdigital.InternalSectionsClient;
import com.dranelix.porterdigital.InternalStoriesClient;
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory;
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory;
import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.country.InternalCountryClient;
import com.obrario.country.contactdetails.InternalContactDetailsClient;
import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory;
import com.obrario.sdk.core.apicalls.factory.HeadersManager;
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory;
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory;
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequestFactory;
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory;
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory;
import com.obrario.wcs.account.InternalAccountClient;
import com.obrario.wcs.bag.InternalBagClient;
import com.obrario.wcs.category.InternalCategoryClient;
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.designer.InternalDesignerClient;
import com.obrario.wcs.product.InternalProductClient;
import com.obrario.wcs.product.details.GetProductDetailsFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;
import com.obrario.wcs.search.InternalSearchClient;
import com.obrario.wcs.search.getsuggestions.GetSuggestionsFactory;
import com.obrario.wcs.session.InternalCaptchaClient;
import com.obrario.wcs.session.InternalSessionClient;
import com.obrario.wcs.user.InternalUserClient;
import com.obrario.wcs.wallet.InternalVaultClient;
import com.obrario.wcs.wallet.InternalWalletClient;
import com.obrario.wcs.wallet.getwallet.GetWalletFactory;
import com.obrario.wcs.wishlist.InternalWishListClient;
import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.fentetra.coremedia.InternalCoreMediaClient;
import com.fentetra.coremedia.contentbypage.GetContentByPageFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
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
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.core.http.session.RequestInterceptor;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.core.http.session.cookie.var.Channel;
import com.dranelix.api.client.core.http.session.cookie.var.Remembered;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.api.client.core.http.session.cookie.var.Time;
import com.dranelix.api.client.lad.client.builder.filterable.converter.SummariesAndFilterConverter;
import com.dranelix.api.client.login.client.InternalConfigurationClient;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory;
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory;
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
import retrofit2.Retrofit;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideBagApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideContentApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLadApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLadDomainFactory;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager_Factory;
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
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting_Factory;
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
import com.dranelix.android.apps.ui.fragment.LandingFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule_ProvideLandingPresenterFactoryFactory;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideMrpBagApiClientFactory;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideNapBagApiClientFactory;
import com.dranelix.api.client.bag.injection.ClientModule_ProvideTonBagApiClientFactory;
import com.dranelix.api.client.content.ApiClientProvider;
import com.dranelix.api.client.content.ApiClientProvider_Factory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideMrpContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideMrpInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideNapContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideNapInternalClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideTonContentApiClientFactory;
import com.dranelix.api.client.content.injection.ClientModule_ProvideTonInternalClientFactory;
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
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideImageUrlFactoryFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideWishListApiClientFactory;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.AppContextManager_Factory;
import com.dranelix.android.apps.core.database.manager.AppContextManager_MembersInjector;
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
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting_Factory;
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
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagTransactionFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideWishListTransactionFlowFactoryFactory;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment_MembersInjector;
import com.dranelix.android.apps.ui.livedata.PidLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData_Factory;
import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter;
import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.porter.webview.PorterFilterPresenter;
import com.dranelix.android.apps.ui.presenter.porter.webview.PorterFilterPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager_Factory;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel_MembersInjector;
import com.dranelix.android.apps.utils.PorterArticleWebPage_MembersInjector;
import com.dranelix.api.client.core.injection.CoreModule_ProvideGsonFactory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideExchangeRateClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideErrorHandlerFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideJsonErrorParserFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideMrpWishListApiClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideNapWishListApiClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldMrpInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldNapInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideOldTonInternalClientFactory;
import com.dranelix.api.client.wishlist.injection.ClientModule_ProvideTonWishListApiClientFactory;
import com.obrario.wcs.bag.getbag.GetBagFactory;
import com.obrario.wcs.bag.getbag.GetBagFactory_Factory;
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory;
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory_Factory;
import com.obrario.wcs.bag.promotion.DeletePromotionFactory;
import com.obrario.wcs.bag.promotion.DeletePromotionFactory_Factory;
import com.obrario.wcs.bag.promotion.SetPromotionFactory_Factory;
import com.obrario.wcs.session.SessionHandlingCallFactory_Factory;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory_Factory;
import com.obrario.wcs.user.login.LoginFactory_Factory;
import com.obrario.wcs.user.logout.LogoutFactory_Factory;
import com.obrario.wcs.user.register.RegisterFactory_Factory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideCountryApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideFilterConverterFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLoginApiClientFactory;
import com.dranelix.android.apps.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.manager.CountryManager_Factory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCountriesRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCurrencyRateRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideDesignerRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideAppDatabase$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideCountryDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideCurrencyRateDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideDesignerDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideLanguageDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideApproxPriceAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideDebugConfigurationAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideEnableSmartLockAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideNotificationPreferenceAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideOnBoardingAppSettingFactory;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCommonApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCommonApiUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetContactDetailsRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetCountriesRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetDesignersFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetWalletFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalAccountClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCaptchaClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCategoryClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalContactDetailsClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCountryClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalDesignerClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalVaultClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalWalletClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideNaptchaApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideNaptchaUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideUpdatePaymentMethodFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideVaultApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideVaultUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables_Factory;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.apps.ui.activity.BlockingActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.ui.activity.BootstrapActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.SearchActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.UserConsentActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.WebViewNewActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity_MembersInjector;
import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow_Factory;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagCountStateFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideConfigurationFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCountryFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideExchangeCurrenciesFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideLoginNewFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideLoginSubjectFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideReLoginFlowFactory;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.PasswordRecoveryDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.PasswordRecoveryDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable_Factory;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable_Factory;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable_Factory;
import com.dranelix.android.apps.utils.UrlFilterUtils_Factory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideMrpCountryApiClientFactory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideNapCountryApiClientFactory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideTonCountryApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideMrpLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideMrpLoginClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideNapLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideNapLoginClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideRemoteConfigInternalClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideTonLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideTonLoginClientFactory;
import com.obrario.wcs.account.address.addaddress.AddAddressFactory;
import com.obrario.wcs.account.address.addaddress.AddAddressFactory_Factory;
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory;
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory_Factory;
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory_Factory;
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory_Factory;
import com.obrario.wcs.bag.checkout.GetCheckoutFactory;
import com.obrario.wcs.bag.checkout.GetCheckoutFactory_Factory;
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory;
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory_Factory;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory_Factory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory_Factory;
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory_Factory;
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory;
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory_Factory;
import com.obrario.wcs.wallet.removecard.RemoveCardFactory_Factory;
import com.obrario.wcs.wallet.updatecard.UpdateCardFactory_Factory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideEventApiClientFactory;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables_MembersInjector;
import com.dranelix.android.apps.core.rx.observable.api.EventObservables;
import com.dranelix.android.apps.core.rx.observable.api.EventObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_CategoriesRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_ProductDetailsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_ProductListRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_SuggestionsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideESpotByNameFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetCategoryKeyForTypeFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetCurrentCountryRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetProductDetailsFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetProductSummariesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetSuggestionsFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalProductClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalSearchClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideWcsObservablesFactory;
import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.designer.legacy.DesignerAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.DesignerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.ExpandedDrawerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory_Factory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory_Factory;
import com.dranelix.android.apps.ui.adapter.injection.FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaOldFlow;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaOldFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.country.CurrentCountryFlow;
import com.dranelix.android.apps.ui.flow.country.CurrentCountryFlow_Factory;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagSyncLoginOptionalFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagTotalPriceStateFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCategoriesFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCategoriesTopLevelSummariesFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideContentItemByKeyFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCountryChangedStateFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideDesignersFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideEventFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideGetProductDetailsFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideLoginFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideUserSignInStateFlowFactory;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.product.ProductFilteredFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.user.legacy.RegisterSubjectUiFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.RegisterSubjectUiFlow_Factory_Factory;
import com.dranelix.android.apps.ui.fragment.categories.legacy.CategoriesOldFragment;
import com.dranelix.android.apps.ui.fragment.categories.legacy.CategoriesOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryNewDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.CvvDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.CvvDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.DeviceLanguageChangedDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.DeviceLanguageChangedDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.EnvironmentDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.EnvironmentDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.FeedbackFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ChangeCountryOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ChangeCountryOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LanguageOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LoginOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ReLoginOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.RegisterOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.apps.ui.fragment.drawer.legacy.BagDrawerOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.designer.legacy.DesignerOldPresenter;
import com.dranelix.android.apps.ui.presenter.designer.legacy.DesignerOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryNewDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryNewDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryToOrderReturnDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryToOrderReturnDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.CvvDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.CvvDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.DeviceLanguageChangedPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.DeviceLanguageChangedPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.EnvironmentDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.EnvironmentDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.FeedbackPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.FeedbackPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.GuestCheckoutDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.GuestCheckoutDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LanguageOldDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.RegisterDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.RegisterDialogOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.drawer.ExpandedDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.ExpandedDrawerPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.event.legacy.EventPresenter;
import com.dranelix.android.apps.ui.presenter.event.legacy.EventPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule_ProvideWebPageUrlFactoryFactory;
import com.dranelix.android.apps.ui.presenter.update.BlockingPresenter;
import com.dranelix.android.apps.ui.presenter.update.BlockingPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CookieInitialiser;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CookieInitialiser_Factory;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CookieInitialiser_MembersInjector;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter_Factory_Factory;
import com.dranelix.api.client.event.injection.ClientModule_ProvideInternalCMSClientFactory;
import com.dranelix.api.client.event.injection.ClientModule_ProvideMrpEventApiClientFactory;
import com.dranelix.api.client.event.injection.ClientModule_ProvideNapEventApiClientFactory;
import com.dranelix.api.client.event.injection.ClientModule_ProvideTonEventApiClientFactory;
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory_Factory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideHelpApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideRecommendationApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideSearchApiClientFactory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideHelpSectionsAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSearchHistoryAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSizeUnitAppSettingFactory;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables_Factory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideStateManagerFactory;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.adapter.help.HelpAdapter;
import com.dranelix.android.apps.ui.adapter.help.HelpAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideGetAccountFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideHelpFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSearchPidsFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.user.UserFlow_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow_Factory;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment_MembersInjector;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.gallery.GalleryFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.SizeChartFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsTabFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.search.SearchOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.subcategories.legacy.SubCategoriesOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.termsandconditions.UserConsentFragment_MembersInjector;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.player.MediaPlayerPresenter;
import com.dranelix.android.apps.ui.presenter.player.MediaPlayerPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter_Factory_Factory;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.ProductDetailsOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.SizeHelpPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListFabOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListFabOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.settings.SettingsPresenter;
import com.dranelix.android.apps.ui.presenter.settings.SettingsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter_Factory_Factory;
import com.dranelix.android.apps.utils.NotificationUtils_MembersInjector;
import com.dranelix.api.client.help.injection.ClientModule_ProvideMrpHelpApiClientFactory;
import com.dranelix.api.client.help.injection.ClientModule_ProvideNapHelpApiClientFactory;
import com.dranelix.api.client.help.injection.ClientModule_ProvideTonHelpApiClientFactory;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder_Factory_Factory;
import com.dranelix.api.client.lad.client.builder.filterable.converter.SummariesAndFilterConverter_Factory;
import com.dranelix.api.client.lad.client.builder.filterable.hack.ApiBusinessLogicEnhancer;
import com.dranelix.api.client.lad.client.builder.filterable.hack.ApiBusinessLogicEnhancer_Factory;
import com.dranelix.api.client.lad.manager.LeveledCategoryManager_Factory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideMrpRecommendationApiClientFactory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideNapRecommendationApiClientFactory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideTonRecommendationApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideMrpSearchApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideNapSearchApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideTonSearchApiClientFactory;
import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow_Factory_Factory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCountryRepositoryFactoryFactory;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService_MembersInjector;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideBagLastModifiedAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLegacyApiAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideServiceMessagesStateAppSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.BagPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagPriceAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideEnvInfoFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideEventNewObservablesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetAllWishListsItemsFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetContentByPageFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCoreMediaClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalWishListClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvidePrimaryWishListFactory;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountAddAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountRemoveAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountUpdateAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaNewFlow;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.UpdateAccountDetailsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagOrderMessagesFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.promotion.DeletePromotionFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.promotion.SetPromotionFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.AddPaymentMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.AddPaymentMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.GetCheckoutFlow;
import com.dranelix.android.apps.ui.flow.checkout.GetCheckoutFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdatePaymentMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdatePaymentMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingAddressFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideAccountGetAddressesFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideEventsNewFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideGetWalletFlowFactory;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.state.BagPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagPriceStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.state.CountryChangedNewStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedNewStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.WalletFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutItemsFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutItemsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.PaymentMethodsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.ShippingMethodsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.search.SearchNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.account.AccountDetailsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.AddressBookPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.AddressEditDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.WalletPresenter;
import com.dranelix.android.apps.ui.presenter.account.WalletPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutAddressesPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutAddressesPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.drawer.BagDrawerNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter;
import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsNewPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListNewPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter;
import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter_Factory_Factory;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtils_MembersInjector;
import com.dranelix.android.apps.utils.BagUtils;
import com.dranelix.android.apps.utils.BagUtils_MembersInjector;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.CountryUtils_MembersInjector;
import com.dranelix.android.apps.utils.DateUtils;
import com.dranelix.android.apps.utils.DateUtils_MembersInjector;
import com.dranelix.android.apps.utils.LegacyApiUtils_MembersInjector;
import com.dranelix.android.apps.utils.LoggingUtils_MembersInjector;
import com.dranelix.android.apps.utils.injection.UtilsModule_ProvideNotificationUtilsFactory;
import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethodsFactory_Factory;
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory_Factory;
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory_Factory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory_Factory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideOrdersObservablesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideMyOrdersFlowFactory;
import com.dranelix.android.apps.ui.flow.orders.OrderDetailsFlow;
import com.dranelix.android.apps.ui.flow.orders.OrderDetailsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncNewFlow_Factory;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData;
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.CountryMigrationDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.CountryMigrationDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.LanguageDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.LanguageDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.NaptchaDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.NaptchaDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationOnBoardingPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationOnBoardingPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.UserConsentDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.UserConsentDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.orders.OrderDetailsPresenter;
import com.dranelix.android.apps.ui.presenter.orders.OrderDetailsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.orders.OrdersPresenter;
import com.dranelix.android.apps.ui.presenter.orders.OrdersPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.WebViewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.WebViewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType_MembersInjector;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListNewPresenter;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.repository.GdprProvider;
import com.dranelix.android.apps.ui.repository.GdprProvider_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.apps.ui.viewmodel.categories.CategoriesViewModel_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel_MembersInjector;
import com.dranelix.android.apps.utils.LanguageUtils_MembersInjector;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory_Factory;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory_Factory;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory_Factory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory_Factory;
import com.dranelix.android.apps.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.designer.DesignerNewFragment;
import com.dranelix.android.apps.ui.presenter.categories.CategoriesNewPresenter;
import com.dranelix.android.apps.core.api.injection.ApiClientModule;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule;
import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule;
import com.dranelix.android.apps.core.database.room.injection.RoomModule;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule;
import com.dranelix.android.apps.core.rx.observable.injection.AppObservableModule;
import com.dranelix.android.apps.injection.module.AppOverridableModule;
import com.dranelix.android.apps.injection.module.ApplicationModule;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule;
import com.dranelix.android.apps.ui.adapter.injection.FlavourAdapterModule;
import com.dranelix.android.apps.ui.flow.injection.FlavourFlowModule;
import com.dranelix.android.apps.ui.flow.injection.FlowModule;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule;
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient;
import com.dranelix.android.apps.utils.injection.UtilsModule;
import com.dranelix.api.client.content.injection.ClientModule;
import com.dranelix.api.client.core.injection.CoreModule;
import com.dranelix.api.client.lad.injection.HackModule;
import dagger.internal.Preconditions;

/**
 * Generated component class. It keeps provider and members-injector fields
 * for the application's factories, flows, repositories, fragments and settings.
 *
 * Holds one javax.inject.Provider per binding this component exposes. Every field is private and
 * non-final, so each starts as null and must be assigned before its get() is called. Several types
 * appear more than once here. The compiler cannot tell those same-typed fields apart, so wiring
 * one in place of another builds cleanly and fails only at run time.
 *
 * Application-wide dependency graph behind NapApplicationComponent. It is built only through
 * builder(), because the constructor is private. Each dependency is held as a javax.inject
 * Provider or a Dagger MembersInjector field, and these are filled once while the component is
 * constructed.
 *
 * Dagger-generated component that wires the application's dependency graph: the core session,
 * the content, lad and bag API clients, the landing screen, and the database and settings.
 *
 * Object graph for the application. Each field holds a Provider or MembersInjector; one wrapped in
 * DoubleCheck.provider gives back the same instance on every get() after the first, and creating
 * that first instance is synchronized. A bare factory builds a new object on every get().
 *
 * Component implementation that keeps one Provider or MembersInjector per binding. Each field is
 * assigned once, and later assignments read earlier ones, so the fields form a dependency order. A
 * provider wrapped in DoubleCheck.provider builds its value on the first get() and returns that
 * same instance afterwards. An unwrapped factory builds a new instance on every get().
 *
 * Holds the providers and members injectors for NapApplicationComponent. initialize4 assigns one
 * part of them, in dependency order.
 *
 * Holds one Provider or MembersInjector per binding. Wiring stores provider objects, not their
 * values, so nothing is built until get() or injectMembers() is called on them.
 *
 * Holds the object graph behind NapApplicationComponent. Each Provider field either creates a
 * fresh object on every get() or, when wrapped in DoubleCheck.provider, creates it on first get()
 * and returns that same instance for the life of this component. Each MembersInjector field fills
 * the injectable fields of an instance that something else has already constructed.
 *
 * Dagger component for the application graph. Each field holds a provider or members injector that
 * other bindings capture when they are built, so a field must be assigned before any later binding
 * passes it on.
 *
 * Fills the injected members of activities, dialogs, fragments, live data, a view model and a web
 * page helper. Each inject overload hands its argument to exactly one MembersInjector, so a new
 * injectable type needs both a field here and a matching overload.
 *
 * Component that fills the injectable members of objects the app creates itself, such as
 * fragments, view models and utility instances, which cannot receive their dependencies through a
 * constructor. Each inject overload hands the instance to the injector kept for exactly that
 * declared type. Overloads are chosen at compile time from the static type of the argument, so a
 * subclass without its own overload is filled only as far as the overload it resolves to. Any new
 * type that declares members of its own needs both an overload and an injector field.
 *
 * Component whose inject methods pass an existing object to a members injector. Instances come
 * only through Builder. Builder needs a NapApplicationModule, and every other module falls back to
 * a new default instance.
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

    /**
     * This is the com.dranelix.api.client.core ApiClientFactory. provideApiClientFactoryProvider2 is a
     * different class from the com.obrario.sdk package, so the two cannot be swapped.
     */
    private Provider<ApiClientFactory> provideApiClientFactoryProvider;

    /**
     * A second ApiClientFactory type shares its simple name with the imported one, so it is
     * written fully qualified. This field and provideCommonApiClientFactoryProvider hold exactly
     * the same type. Only their names tell them apart here, so swapping one for the other would
     * still compile.
     *
     * Same type as the field on line 277 under a different package's ApiClientFactory name. The
     * two are told apart only by field name, so swapping them still compiles.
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

    /**
     * Shares its type with provideGdprBaseUrlManagerProvider. Keep each wired to its own module
     * method, because the compiler cannot catch a mix-up.
     */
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

    /**
     * Same type as provideApiClientFactoryProvider2 but a separate binding, built from the common
     * API URL manager. Passing one where the other is expected still compiles, but it would point
     * calls at a different base URL setup.
     */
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
     *
     * During initialize this holds a DelegateFactory until the connection source provider is built.
     * Afterwards it holds the memoized provider.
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

    /**
     * This provides a boxed Boolean. get() returns the object form, so code that unboxes it takes on
     * the null case.
     */
    private Provider<Boolean> provideIsTabletProvider;

    private Provider<Language> provideLanguageProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * This is a second Gson binding, distinct from provideGsonProvider. A consumer gets whichever
     * instance its field is wired to, so the two cannot be assumed to share configuration.
     */
    private Provider<Gson> provideGsonProvider2;

    /**
     * This is OkHttp's HttpLoggingInterceptor.Level. It is a different type from the
     * HttpLoggingLevel provided further down, so values cannot be passed between the two without
     * conversion.
     */
    private Provider<HttpLoggingInterceptor.Level> provideHttpLoggingInterceptorLevelProvider;

    private Provider<JsonErrorParser> provideJsonErrorParserProvider;

    /**
     * Three fields share the ApiClientFactory type: Gdpr, PorterDigital and Naptcha. The fully
     * qualified name is spelled out because no import covers it.
     */
    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideGdprApiClientFactoryProvider;

    /**
     * Three BaseUrlManager fields exist: Gdpr, Naptcha and PorterDigital. Each should be paired with
     * the ApiClientFactory of the same prefix.
     */
    private Provider<BaseUrlManager> provideGdprBaseUrlManagerProvider;

    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> providePorterDigitalClientFactoryProvider;

    private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideNaptchaApiClientFactoryProvider;

    /**
     * This is a second JsonErrorParser, separate from provideJsonErrorParserProvider. Pick by field,
     * not by type.
     */
    private Provider<JsonErrorParser> provideJsonErrorParserProvider2;

    private Provider<BaseUrlManager> provideNaptchaUrlManagerProvider;

    private Provider<HeadersManager> provideHeadersManagerProvider;

    private Provider<BaseUrlManager> providePorterDigitalUrlManagerProvider;

    /**
     * Only the field name ties this String to the lad domain. Any other String binding would satisfy
     * the type just as well.
     */
    private Provider<String> provideLadDomainProvider;

    /**
     * LadApiClient is provided three times: this unprefixed one, then Nap and Mrp. The same
     * three-way split applies to ImageUrlFactory and FilterConverter.
     */
    private Provider<LadApiClient> provideLadApiClientProvider;

    /**
     * The unprefixed FilterConverter sits alongside the Nap and Mrp variants declared later.
     */
    private Provider<FilterConverter> provideFilterConverterProvider;

    /**
     * The unprefixed ImageUrlFactory sits alongside the Nap and Mrp variants declared later.
     */
    private Provider<ImageUrlFactory> provideImageUrlFactoryProvider;

    private Provider<GetSuggestionsFactory> provideGetSuggestionsFactoryProvider;

    private Provider<GetProductSummariesFactory> provideGetProductSummariesProvider;

    private Provider<GetProductDetailsFactory> provideGetProductDetailsProvider;

    private Provider<GetCategoryKeyForTypeFactory> provideGetCategoryKeyForTypeFactoryProvider;

    private Provider<GetAllWishListsItemsFactory> provideGetAllWishListsItemsProvider;

    private Provider<GetPrimaryWishListFactory> providePrimaryWishListProvider;

    private Provider<GetDesignersRequestFactory> provideGetDesignersFactoryProvider;

    private Provider<GetWalletFactory> provideGetWalletFactoryProvider;

    private Provider<GetContactDetailsRequestFactory> provideGetContactDetailsRequestFactoryProvider;

    private Provider<GetCurrentCountryRequestFactory> provideGetCurrentCountryRequestFactoryProvider;

    private Provider<GetCountriesRequestFactory> provideGetCountriesRequestFactoryProvider;

    private Provider<GetStatesRequestFactory> provideGetStatesRequestFactoryProvider;

    private Provider<GetSchemaFactory> provideGetSchemaFactoryProvider;

    private Provider<GetUserConsentsFactory> provideGetUserConsentsFactoryProvider;

    private Provider<GetArticlesRequestFactory> provideGetArticlesRequestFactoryProvider;

    private Provider<GetStoriesByCategoryRequestFactory> provideGetStoriesByCategoryFactoryProvider;

    private Provider<GetContentByPageFactory> provideGetContentByPageFactoryProvider;

    private Provider<InternalCountryClient> provideInternalCountryClientProvider;

    private Provider<InternalConsentsClient> provideInternalConsentsClientProvider;

    private Provider<InternalContactDetailsClient> provideInternalContactDetailsClientProvider;

    private Provider<InternalCaptchaClient> provideInternalCaptchaClientProvider;

    private Provider<InternalDesignerClient> provideInternalDesignerClientProvider;

    private Provider<InternalUserClient> provideInternalUserClientProvider;

    private Provider<InternalSessionClient> provideInternalSessionClientProvider;

    private Provider<InternalWishListClient> provideInternalWishListClientProvider;

    private Provider<InternalCategoryClient> provideInternalCategoryClientProvider;

    private Provider<InternalProductClient> provideInternalProductClientProvider;

    private Provider<InternalSearchClient> provideInternalSearchClientProvider;

    private Provider<InternalAccountClient> provideInternalAccountClientProvider;

    private Provider<InternalWalletClient> provideInternalWalletClientProvider;

    private Provider<InternalVaultClient> provideInternalVaultClientProvider;

    private Provider<InternalBagClient> provideInternalBagClientProvider;

    private Provider<InternalCoreMediaClient> provideInternalCoreMediaClientProvider;

    private Provider<InternalSectionsClient> provideInternalSectionsClientProvider;

    private Provider<InternalStoriesClient> provideInternalStoriesClientProvider;

    private Provider<KeyValueStore> provideKeyValueStoreProvider;

    /**
     * The dollar sign is part of the field's name. It is a legal Java identifier character, so
     * references must spell it exactly.
     */
    private Provider<LanguageDao> provideLanguageDao$app_napReleaseProvider;

    private Provider<LanguageNewAppSetting> provideLanguageNewAppSettingProvider;

    private Provider<LocaleAppSetting> provideLocaleAppSettingProvider;

    private Provider<LanguageOldAppSetting> provideLanguageOldAppSettingProvider;

    private Provider<FabTooltipSortDisplayedNumberSetting> provideFabTooltipSortDisplayedNumberSettingProvider;

    private Provider<FabTooltipResetDisplayedNumberSetting> provideFabTooltipResetDisplayedNumberSettingProvider;

    private Provider<MysteriousCookie> provideMysteriousCookieProvider;

    private Provider<OnBoardingAppSetting> provideOnBoardingAppSettingProvider;

    private Provider<CountryOldAppSetting> provideOldCountryAppSettingProvider;

    private Provider<HelpSectionsAppSetting> provideHelpSectionsAppSettingProvider;

    private Provider<HttpLoggingAppSetting> provideHttpLoggingAppSettingProvider;

    /**
     * This is a separate logging-level type from the OkHttp Level above. The two are kept as
     * independent providers.
     */
    private Provider<HttpLoggingLevel> provideHttpLoggingLevelProvider;

    private Provider<LegacyApiAppSetting> provideLegacyApiAppSettingProvider;

    private Provider<LanguageManagementSetting> provideLanguageManagementSettingProvider;

    private Provider<MigrationAppSetting> provideMigrationAppSettingProvider;

    private Provider<NotificationPreferenceAppSetting> provideNotificationPreferenceAppSettingProvider;

    /**
     * From here the bindings come in Nap/Mrp pairs of the same type. Inside a chain, the builder
     * factories, converters and clients should be taken from the same prefix, because the compiler
     * will accept a mixed pair.
     */
    private Provider<ImageUrlFactory> provideNapImageUrlFactoryProvider;

    private Provider<ImageUrlFactory> provideMrpImageUrlFactoryProvider;

    private Provider<FilterConverter> provideNapFilterConverterProvider;

    private Provider<FilterConverter> provideMrpFilterConverterProvider;

    private Provider<LadJsonConverter> provideNapConverterProvider;

    private Provider<LadJsonConverter> provideMrpConverterProvider;

    private Provider<LadProductSummariesRequestBuilder.Factory> provideNapLadProductSummariesRequestBuilderFactoryProvider;

    private Provider<LadProductSummariesRequestBuilder.Factory> provideMrpLadProductSummariesRequestBuilderFactoryProvider;

    private Provider<LadProductDetailsRequestBuilder.Factory> provideNapLadProductDetailsRequestBuilderFactoryProvider;

    /**
     * While initialize runs, this briefly holds a DelegateFactory. Afterwards it holds the memoized
     * provider.
     */
    private Provider<LadProductDetailsRequestBuilder.Factory> provideMrpLadProductDetailsRequestBuilderFactoryProvider;

    private Provider<LadApiClient> provideNapClientProvider;

    private Provider<LadApiClient> provideMrpClientProvider;

    /**
     * Suffix 3 belongs to com.dranelix.api.client.bag.client.InternalClient. It is unrelated to the
     * content client held in provideNapInternalClientProvider.
     */
    private Provider<com.dranelix.api.client.bag.client.InternalClient> provideNapInternalClientProvider3;

    private Provider<com.dranelix.api.client.bag.client.InternalClient> provideMrpInternalClientProvider3;

    /**
     * InternalOldClient has three variants: Nap, Ton and Mrp. Ton appears only for this type.
     */
    private Provider<InternalOldClient> provideOldNapInternalClientProvider;

    private Provider<InternalOldClient> provideOldTonInternalClientProvider;

    private Provider<InternalOldClient> provideOldMrpInternalClientProvider;

    private Provider<InternalCMSClient> provideInternalCMSClientProvider;

    /**
     * The unqualified InternalClient here is com.dranelix.api.client.content.client.InternalClient, as
     * fixed by the import. The numbered siblings are other packages' InternalClient types: 2 is lad,
     * 3 is bag, 4 is wishlist, 5 is country, 6 is event, 7 is help, 8 is recommendation and 9 is
     * search. The suffix is the only thing in the name that tells these fields apart, so keep it in
     * step with the declared type when editing.
     */
    private Provider<InternalClient> provideNapInternalClientProvider;

    private Provider<InternalClient> provideMrpInternalClientProvider;

    private Provider<com.dranelix.api.client.country.client.InternalClient> provideNapInternalClientProvider5;

    private Provider<com.dranelix.api.client.country.client.InternalClient> provideMrpInternalClientProvider5;

    private Provider<InternalExchangeRateClient> provideExchangeRateClientProvider;

    private Provider<com.dranelix.api.client.event.client.InternalClient> provideNapInternalClientProvider6;

    private Provider<com.dranelix.api.client.event.client.InternalClient> provideMrpInternalClientProvider6;

    private Provider<com.dranelix.api.client.help.client.InternalClient> provideNapInternalClientProvider7;

    private Provider<com.dranelix.api.client.help.client.InternalClient> provideMrpInternalClientProvider7;

    private Provider<com.dranelix.api.client.lad.client.InternalClient> provideNapInternalClientProvider2;

    /**
     * This is the lad InternalClient. The unsuffixed field above is the content one, and suffix 3 is
     * the bag one.
     */
    private Provider<com.dranelix.api.client.lad.client.InternalClient> provideMrpInternalClientProvider2;

    /**
     * The login InternalClient fields carry no number. They use a Login name instead, unlike the
     * other per-package InternalClient pairs.
     */
    private Provider<com.dranelix.api.client.login.client.InternalClient> provideNapLoginClientProvider;

    private Provider<com.dranelix.api.client.login.client.InternalClient> provideMrpLoginClientProvider;

    private Provider<com.dranelix.api.client.recommendation.client.InternalClient> provideNapInternalClientProvider8;

    private Provider<com.dranelix.api.client.recommendation.client.InternalClient> provideMrpInternalClientProvider8;

    private Provider<com.dranelix.api.client.search.client.InternalClient> provideNapInternalClientProvider9;

    private Provider<com.dranelix.api.client.search.client.InternalClient> provideMrpInternalClientProvider9;

    private Provider<com.dranelix.api.client.wishlist.client.InternalClient> provideNapInternalClientProvider4;

    private Provider<com.dranelix.api.client.wishlist.client.InternalClient> provideMrpInternalClientProvider4;

    /**
     * HelpApiClient has an unprefixed binding besides the Nap and Mrp ones. All three are the same
     * type.
     */
    private Provider<HelpApiClient> provideHelpApiClientProvider;

    private Provider<HelpApiClient> provideNapHelpApiClientProvider;

    private Provider<HelpApiClient> provideMrpHelpApiClientProvider;

    private Provider<EventApiClient> provideNapEventApiClientProvider;

    private Provider<EventApiClient> provideMrpEventApiClientProvider;

    private Provider<CountryApiClient> provideNapCountryApiClientProvider;

    private Provider<CountryApiClient> provideMrpCountryApiClientProvider;

    private Provider<BagApiClient> provideNapBagApiClientProvider;

    private Provider<BagApiClient> provideMrpBagApiClientProvider;

    private Provider<ContentApiClient> provideNapContentApiClientProvider;

    private Provider<ContentApiClient> provideMrpContentApiClientProvider;

    private Provider<SearchApiClient> provideNapSearchApiClientProvider;

    private Provider<SearchApiClient> provideMrpSearchApiClientProvider;

    private Provider<RecommendationApiClient> provideNapRecommendationApiClientProvider;

    private Provider<RecommendationApiClient> provideMrpRecommendationApiClientProvider;

    private Provider<WishListApiClient> provideNapWishListApiClientProvider;

    private Provider<WishListApiClient> provideMrpWishListApiClientProvider;

    /**
     * LoginApiClient follows the same three-way pattern as HelpApiClient: unprefixed, Nap and Mrp.
     */
    private Provider<LoginApiClient> provideLoginApiClientProvider;

    private Provider<LoginApiClient> provideNapLoginApiClientProvider;

    private Provider<LoginApiClient> provideMrpLoginApiClientProvider;

    private Provider<EventsNewFlow> provideEventsNewFlowProvider;

    private Provider<ExchangeCurrenciesFlow> provideExchangeCurrenciesFlowProvider;

    private Provider<EventsFlow> provideEventFlowProvider;

    private Provider<HelpFlow> provideHelpFlowProvider;

    private Provider<LoginNewFlow> provideLoginNewFlowProvider;

    /**
     * Unscoped: every get() returns a new OrdersFlow.
     */
    private Provider<OrdersFlow> provideMyOrdersFlowProvider;

    private Provider<GetWalletFlow> provideGetWalletFlowProvider;

    private Provider<LoginSubjectFlow> provideLoginSubjectFlowProvider;

    private Provider<AccountFlow> provideGetAccountFlowProvider;

    /**
     * This field and several below provide nested Factory types rather than the flow, presenter or
     * adapter itself. Callers get a factory from get() and build the object through it.
     */
    private Provider<ProductDetailsOldFlow.Factory> provideGetProductDetailsFlowFactoryProvider;

    private Provider<LandingPresenter.Factory> provideLandingPresenterFactoryProvider;

    private Provider<PackageInfo> providePackageInfoProvider;

    private Provider<LoginSubjectUiFlow.Factory> provideLoginFlowFactoryProvider;

    private Provider<LoginNewObservables> provideLoginNewObservablesProvider;

    /**
     * Holds a DoubleCheck wrapper once assigned, so all orders flows and order details flows share
     * one OrdersObservables.
     */
    private Provider<OrdersObservables> provideOrdersObservablesProvider;

    private Provider<EventsNewObservables> provideEventNewObservablesProvider;

    private Provider<EventAdapter.Factory> provideEventItemAdapterFactoryProvider;

    private Provider<NotificationUtils> provideNotificationUtilsProvider;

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
     * Read by factoryProvider28 and factoryProvider32 in initialize4 but not assigned there. It must
     * be set before that method runs.
     */
    private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    /**
     * The three ApiClientProvider types are told apart by fully qualified name and suffix: content
     * here, lad with suffix 2, and bag with suffix 3.
     */
    private Provider<com.dranelix.api.client.content.ApiClientProvider> apiClientProvider;

    private Provider<com.dranelix.api.client.lad.ApiClientProvider> apiClientProvider2;

    /**
     * Read by provideContentItemByKeyFlowFactoryProvider in initialize4 and must be assigned before
     * it.
     */
    private Provider<ContentObservables> contentObservablesProvider;

    private Provider<ContentItemsFlow.Factory> factoryProvider;

    private Provider<com.dranelix.api.client.bag.ApiClientProvider> apiClientProvider3;

    /**
     * Read by the bag total state flow and by factoryProvider32 in initialize4, so it must be
     * assigned first.
     */
    private Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

    /**
     * Fully qualified because the content package's ApiClientProvider is imported under the same
     * simple name. This one is the wish list variant assembled in initialize2.
     */
    private Provider<com.dranelix.api.client.wishlist.ApiClientProvider> apiClientProvider4;

    private MembersInjector<AppContextManager> appContextManagerMembersInjector;

    /**
     * Passed to factoryProvider26 in initialize4 and must be assigned before it.
     */
    private Provider<AppContextManager> appContextManagerProvider;

    private MembersInjector<ArticleWebViewFragment> articleWebViewFragmentMembersInjector;

    private Provider<BagNewObservables> bagNewObservablesProvider;

    /**
     * Read by provideBagSyncLoginOptionalFlowProvider in initialize4 and must be assigned before it.
     */
    private Provider<BagOldObservables> bagOldObservablesProvider;

    private Provider<DeletePromotionFactory> deletePromotionFactoryProvider;

    /**
     * Passed to factoryProvider29 in initialize4 and must be assigned before it.
     */
    private Provider<DowntimeAppSetting> downtimeAppSettingProvider;

    private Provider<ArticleWebViewPresenter.Factory> factoryProvider2;

    private Provider<PorterFilterPresenter.Factory> factoryProvider3;

    private Provider<BagNewObservables.BagRequestBuilder.Factory> factoryProvider4;

    private Provider<BagNewObservables.PromotionRequestBuilder.Factory> factoryProvider5;

    private Provider<GetBagCountFactory> getBagCountFactoryProvider;

    private Provider<GetBagFactory> getBagFactoryProvider;

    private Provider<AccountObservables> accountObservablesProvider;

    private Provider<AddAddressFactory> addAddressFactoryProvider;

    private Provider<AddCardToCheckoutFactory> addCardToCheckoutFactoryProvider;

    private Provider<AddPaymentMethodFactory> addPaymentMethodFactoryProvider;

    /**
     * Fully qualified because the country and login packages each have their own ApiClientProvider
     * class. The 5 and 6 suffixes match the clientModule5 and clientModule6 builder fields that feed
     * them.
     */
    private Provider<com.dranelix.api.client.country.ApiClientProvider> apiClientProvider5;

    private Provider<com.dranelix.api.client.login.ApiClientProvider> apiClientProvider6;

    /**
     * Activities are created by Android, not by this component, so they get their dependencies by
     * field injection through injectMembers after creation, not through a constructor.
     *
     * Every injector field is used without a null check. A field that holds no injector makes the
     * matching inject call throw NullPointerException.
     */
    private MembersInjector<BaseActionBarActivity> baseActionBarActivityMembersInjector;

    private MembersInjector<BaseLandingActivity> baseLandingActivityMembersInjector;

    private MembersInjector<BaseShoppingActivity> baseShoppingActivityMembersInjector;

    private MembersInjector<BlockingActivity> blockingActivityMembersInjector;

    private MembersInjector<BootstrapActivity> bootstrapActivityMembersInjector;

    private MembersInjector<ChangeApproxPriceDefaultDialogFragment> changeApproxPriceDefaultDialogFragmentMembersInjector;

    private Provider<CountryManager> countryManagerProvider;

    private Provider<CountryOldObservables> countryOldObservablesProvider;

    /**
     * The numeric suffixes only tell apart providers of nested classes that share the name Factory.
     * Go by the declared type, not the number.
     *
     * Already read by changeCountryOldDialogFragmentMembersInjector at the start of initialize4, so
     * it must be assigned before that method runs.
     */
    private Provider<ChangeCountryOldDialogPresenter.Factory> factoryProvider10;

    private Provider<PasswordRecoveryFlow.Factory> factoryProvider6;

    private Provider<PasswordRecoveryDialogPresenter.Factory> factoryProvider7;

    private Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> factoryProvider8;

    private Provider<ChangeCountrySubjectUiFlow.Factory> factoryProvider9;

    private MembersInjector<FullScreenGalleryActivity> fullScreenGalleryActivityMembersInjector;

    private MembersInjector<FullScreenNewGalleryActivity> fullScreenNewGalleryActivityMembersInjector;

    private Provider<GetAccountDetailsFlow> getAccountDetailsFlowProvider;

    private Provider<GetAddressesFactory> getAddressesFactoryProvider;

    private Provider<GetCheckoutFactory> getCheckoutFactoryProvider;

    private Provider<GetCountriesRunnable> getCountriesRunnableProvider;

    private Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider;

    private Provider<GetDesignersRunnable> getDesignersRunnableProvider;

    private MembersInjector<ChangeCountryOldDialogFragment>
            changeCountryOldDialogFragmentMembersInjector;

    private Provider<ChangeCountryNewDialogPresenter.Factory> factoryProvider11;

    private MembersInjector<ChangeCountryNewDialogFragment>
            changeCountryNewDialogFragmentMembersInjector;

    private Provider<LanguageOldDialogPresenter.Factory> factoryProvider12;

    private Provider<ConfirmRemoveItemDialogPresenter.Factory> factoryProvider13;

    private MembersInjector<ConfirmRemoveDialogFragment> confirmRemoveDialogFragmentMembersInjector;

    private Provider<DeviceLanguageChangedPresenter.Factory> factoryProvider14;

    private MembersInjector<DeviceLanguageChangedDialogFragment>
            deviceLanguageChangedDialogFragmentMembersInjector;

    private Provider<GuestCheckoutDialogPresenter.Factory> factoryProvider15;

    private Provider<LoginDialogOldPresenter.Factory> factoryProvider16;

    private Provider<NotificationSettingsDialogPresenter.Factory> factoryProvider17;

    private Provider<RegisterSubjectUiFlow.Factory> factoryProvider18;

    private Provider<GdprSchemaOldFlow.Factory> factoryProvider19;

    private Provider<NaptchaGetFlow.Factory> factoryProvider20;

    private Provider<NaptchaVerifyFlow.Factory> factoryProvider21;

    private Provider<RegisterDialogOldPresenter.Factory> factoryProvider22;

    private Provider<ReLoginDialogOldPresenter.Factory> factoryProvider23;

    private Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> factoryProvider24;

    private MembersInjector<ChangeCountryToOrderReturnDialogFragment>
            changeCountryToOrderReturnDialogFragmentMembersInjector;

    private Provider<CvvDialogPresenter.Factory> factoryProvider25;

    private MembersInjector<CvvDialogFragment> cvvDialogFragmentMembersInjector;

    private Provider<EnvironmentDialogPresenter.Factory> factoryProvider26;

    private MembersInjector<EnvironmentDialogFragment> environmentDialogFragmentMembersInjector;

    private Provider<BagItemOldAdapter.Factory> factoryProvider27;

    private Provider<BagDrawerOldPresenter.Factory> factoryProvider28;

    private MembersInjector<BagDrawerOldFragment> bagDrawerOldFragmentMembersInjector;

    private MembersInjector<CountryObservables> countryObservablesMembersInjector;

    private Provider<CountryObservables> countryObservablesProvider;

    private Provider<CurrentCountryFlow> currentCountryFlowProvider;

    private Provider<BlockingPresenter.Factory> factoryProvider29;

    private MembersInjector<BlockingFragment> blockingFragmentMembersInjector;

    private Provider<CategoriesOldAdapter.Factory> factoryProvider30;

    /**
     * factoryProvider31 and factoryProvider46 are read below but not assigned in this method, so
     * they must already hold their providers when it runs.
     */
    private Provider<CategoriesOldPresenter.Factory> factoryProvider31;

    private MembersInjector<CategoriesOldFragment> categoriesOldFragmentMembersInjector;

    private MembersInjector<CookieInitialiser> cookieInitialiserMembersInjector;

    private Provider<CookieInitialiser> cookieInitialiserProvider;

    private Provider<CustomWebViewPresenter.Factory> factoryProvider32;

    private MembersInjector<CustomWebViewFragment> customWebViewFragmentMembersInjector;

    private Provider<DesignerAdapter.Factory> factoryProvider33;

    private Provider<PinnedHeaderDesignerAdapter.Factory> factoryProvider34;

    private Provider<DesignerOldPresenter.Factory> factoryProvider35;

    private MembersInjector<DesignerOldFragment> designerOldFragmentMembersInjector;

    private Provider<com.dranelix.api.client.event.ApiClientProvider> apiClientProvider7;

    private Provider<EventObservables> eventObservablesProvider;

    private Provider<EventPresenter.Factory> factoryProvider36;

    private MembersInjector<EventFragment> eventFragmentMembersInjector;

    private Provider<ExpandedDrawerAdapter.Factory> factoryProvider37;

    private Provider<ExpandedDrawerPresenter.Factory> factoryProvider38;

    private MembersInjector<ExpandedDrawerFragment> expandedDrawerFragmentMembersInjector;

    private Provider<FeedbackPresenter.Factory> factoryProvider39;

    private Provider<ProductObservables.ProductDetailsRequestBuilder.Factory> factoryProvider40;

    private Provider<ApiBusinessLogicEnhancer> apiBusinessLogicEnhancerProvider;

    /**
     * Three classes share the simple name ApiClientProvider, so full package names are used. The
     * suffix pairs each one with its package: 10 with search, 8 with help and 9 with recommendation.
     */
    private Provider<com.dranelix.api.client.search.ApiClientProvider> apiClientProvider10;

    private Provider<com.dranelix.api.client.help.ApiClientProvider> apiClientProvider8;

    private Provider<com.dranelix.api.client.recommendation.ApiClientProvider> apiClientProvider9;

    private Provider<EipPreviewFlow.Factory> factoryProvider46;

    private Provider<GalleryPresenter.Factory> factoryProvider47;

    private Provider<HelpCategoryPresenter.Factory> factoryProvider48;

    private Provider<HelpPresenter.Factory> factoryProvider49;

    private Provider<HelpAdapter.Factory> factoryProvider50;

    private Provider<HelpMainPresenter.Factory> factoryProvider51;

    private Provider<ShippingHelpFlow.Factory> factoryProvider52;

    private Provider<HelpPagePresenter.Factory> factoryProvider53;

    private Provider<MediaPlayerPresenter.Factory> factoryProvider54;

    private Provider<NavigationDrawerAdapter.Factory> factoryProvider55;

    private Provider<AccountDrawerAdapter.Factory> factoryProvider56;

    private Provider<NavigationDrawerPresenter.Factory> factoryProvider57;

    private Provider<PreRegistrationPresenter.Factory> factoryProvider58;

    private Provider<SummariesAndFilterMetadataRequestBuilder.Factory> factoryProvider59;

    private Provider<CategoryFilterableProductSummariesUiFlow.Factory> factoryProvider60;

    private Provider<CustomListFilterableProductSummariesUiFlow.Factory> factoryProvider61;

    private Provider<DesignerFilterableProductSummariesUiFlow.Factory> factoryProvider62;

    private Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> factoryProvider63;

    private Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> factoryProvider64;

    private Provider<PidsFilterableProductSummariesUiFlow.Factory> factoryProvider65;

    private Provider<RecommendationVisualFilterableUiFlow.Factory> factoryProvider66;

    private Provider<RecommendationOutfitFilterableUiFlow.Factory> factoryProvider67;

    private Provider<ProductDetailsOldPresenter.Factory> factoryProvider68;

    private Provider<ProductDetailsTabPresenter.Factory> factoryProvider69;

    private Provider<ProductListFabOldPresenter.Factory> factoryProvider70;

    private Provider<ProductListOldAdapter.Factory> factoryProvider71;

    private Provider<DesignerByIdFlow.Factory> factoryProvider72;

    private Provider<PidsFlow.Factory> factoryProvider73;

    private Provider<ProductListOldPresenter.Factory> factoryProvider74;

    private Provider<SearchAutoSuggestOldAdapter.Factory> factoryProvider75;

    private Provider<SearchOldPresenter.Factory> factoryProvider76;

    private Provider<SizeHelpPresenter.Factory> factoryProvider77;

    private Provider<SizeChartPresenter.Factory> factoryProvider78;

    private Provider<SettingsPresenter.Factory> factoryProvider79;

    private Provider<SubCategoriesOldPresenter.Factory> factoryProvider80;

    private Provider<WishListOldAdapter.Factory> factoryProvider81;

    private Provider<WishListOldPresenter.Factory> factoryProvider82;

    private Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

    private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;

    private Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider;

    private Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider;

    /**
     * One injector per target type, reused for every call on that type. Each call assigns the
     * members again, so injecting the same instance twice replaces the earlier values rather than
     * keeping them.
     */
    private MembersInjector<AbandonedBagNotificationService> abandonedBagNotificationServiceMembersInjector;

    private MembersInjector<AccountDetailsFragment> accountDetailsFragmentMembersInjector;

    private Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

    private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

    private MembersInjector<AddressEditDialogFragment> addressEditDialogFragmentMembersInjector;

    private MembersInjector<AnalyticsUtils> analyticsUtilsMembersInjector;

    private MembersInjector<BagDrawerNewFragment> bagDrawerNewFragmentMembersInjector;

    private Provider<BagNewFlow> bagNewFlowProvider;

    private Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

    private Provider<BagPriceStateFlow> bagPriceStateFlowProvider;

    private MembersInjector<BagUtils> bagUtilsMembersInjector;

    private MembersInjector<CardEditDialogFragment> cardEditDialogFragmentMembersInjector;

    private MembersInjector<CheckoutAddressesFragment> checkoutAddressesFragmentMembersInjector;

    private MembersInjector<CheckoutFragment> checkoutFragmentMembersInjector;

    private MembersInjector<CheckoutItemsFragment> checkoutItemsFragmentMembersInjector;

    private Provider<CountryChangedNewStateFlow> countryChangedNewStateFlowProvider;

    private MembersInjector<CountryUtils> countryUtilsMembersInjector;

    private MembersInjector<DateUtils> dateUtilsMembersInjector;

    private MembersInjector<EventNewFragment> eventNewFragmentMembersInjector;

    private MembersInjector<FabFilterDialogFragment> fabFilterDialogFragmentMembersInjector;

    /**
     * The numeric suffix only tells apart fields sharing the base name factoryProvider. The type
     * argument, not the number, shows what each one supplies, and the numbers do not follow
     * declaration order.
     */
    private Provider<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> factoryProvider100;

    private Provider<UpdateShippingAddressFlow.Factory> factoryProvider101;

    private Provider<UpdateShippingMethodFlow.Factory> factoryProvider102;

    private Provider<AddPaymentMethodFlow.Factory> factoryProvider103;

    private Provider<UpdatePaymentMethodFlow.Factory> factoryProvider104;

    private Provider<GetCheckoutFlow.Factory> factoryProvider105;

    private Provider<CheckoutPresenter.Factory> factoryProvider106;

    private Provider<CheckoutAddressesPresenter.Factory> factoryProvider107;

    private Provider<CheckoutItemsPresenter.Factory> factoryProvider108;

    private Provider<EventNewPresenter.Factory> factoryProvider109;

    private Provider<FabFilterDialogPresenter.Factory> factoryProvider110;

    private Provider<LoginNewFlow.Factory> factoryProvider111;

    private Provider<LoginNewDialogPresenter.Factory> factoryProvider112;

    private Provider<AddCardToWalletFlow.Factory> factoryProvider113;

    private Provider<AddCardToCheckoutFlow.Factory> factoryProvider114;

    private Provider<UpdateCardFlow.Factory> factoryProvider115;

    private Provider<CardEditDialogPresenter.Factory> factoryProvider116;

    private Provider<RemoveCardFlow.Factory> factoryProvider117;

    private Provider<WalletPresenter.Factory> factoryProvider118;

    private Provider<PaymentMethodsPresenter.Factory> factoryProvider119;

    private Provider<ProductListFlow.Factory> factoryProvider120;

    private Provider<ProductListNewPresenter.Factory> factoryProvider121;

    private Provider<RegisterNewFlow.Factory> factoryProvider122;

    private Provider<GdprSchemaNewFlow.Factory> factoryProvider123;

    private Provider<RegisterDialogNewPresenter.Factory> factoryProvider124;

    private Provider<GetSuggestionsFlow.Factory> factoryProvider125;

    private Provider<SearchSuggestionAdapter.Factory> factoryProvider126;

    private Provider<SearchNewPresenter.Factory> factoryProvider127;

    private Provider<ShippingMethodsPresenter.Factory> factoryProvider128;

    private Provider<SubCategoriesNewPresenter.Factory> factoryProvider129;

    private Provider<ProductDetailsNewFlow.Factory> factoryProvider44;

    private Provider<BagTransactionNewFlow.Factory> factoryProvider83;

    private Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> factoryProvider84;

    private Provider<WishListTransactionNewFlow.Factory> factoryProvider85;

    private Provider<GetProductRecommendationsFlow.Factory> factoryProvider86;

    private Provider<ProductDetailsNewPresenter.Factory> factoryProvider87;

    private MembersInjector<CategoriesLiveData> categoriesLiveDataMembersInjector;

    private MembersInjector<CategoriesViewModel> categoriesViewModelMembersInjector;

    private MembersInjector<DesignerViewModel> designerViewModelMembersInjector;

    private Provider<WebViewPresenter.Factory> factoryProvider130;

    private Provider<WishListNewPresenter.Factory> factoryProvider131;

    private Provider<OrdersPresenter.Factory> factoryProvider132;

    private Provider<OrderDetailsPresenter.Factory> factoryProvider134;

    private Provider<CountryMigrationDialogPresenter.Factory> factoryProvider135;

    private MembersInjector<CountryMigrationDialogFragment>
            countryMigrationDialogFragmentMembersInjector;

    private Provider<NaptchaDialogPresenter.Factory> factoryProvider136;

    private Provider<LanguageDialogPresenter.Factory> factoryProvider137;

    private Provider<UserConsentDialogPresenter.Factory> factoryProvider138;

    private Provider<NotificationOnBoardingPresenter.Factory> factoryProvider139;

    private Provider<NotificationSettingsPresenter.Factory> factoryProvider140;

    private MembersInjector<GdprProvider> gdprProviderMembersInjector;

    private Provider<GetOrderHistoryFactory> getOrderHistoryFactoryProvider;

    private Provider<GetOrderDetailsFactory> getOrderDetailsFactoryProvider;

    private Provider<OrderDetailsFlow.Factory> factoryProvider133;

    private Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider;

    private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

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

    /**
     * Every create call below copies the current value of each field it is given. A field read here
     * before its own assignment would be captured as null, not as its later value. So when lines are
     * reordered, each assignment must stay below every assignment it reads. Fields this method reads
     * but never assigns must already hold their providers when it runs.
     */
    private void initialize3(final Builder builder) {
        // The MRP, NAP and TON country clients are each built without DoubleCheck, so every get() on
        // them makes a new client. All three share the same session-handling and exchange-rate
        // providers.
        this.provideMrpCountryApiClientProvider = ClientModule_ProvideMrpCountryApiClientFactory.create(builder.clientModule5, provideMrpInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
        this.provideNapInternalClientProvider5 = com.dranelix.api.client.country.injection.ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule5, provideApiClientFactoryProvider);
        this.provideNapCountryApiClientProvider = ClientModule_ProvideNapCountryApiClientFactory.create(builder.clientModule5, provideNapInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
        this.provideTonInternalClientProvider5 = com.dranelix.api.client.country.injection.ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule5, provideApiClientFactoryProvider);
        this.provideTonCountryApiClientProvider = ClientModule_ProvideTonCountryApiClientFactory.create(builder.clientModule5, provideTonInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
        // MembersInjectors.noOp() means the ApiClientProvider gets no field injection after
        // construction. It receives the three brand-specific clients only through the factory
        // arguments, in MRP, NAP, TON order.
        this.apiClientProvider5 = com.dranelix.api.client.country.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideMrpCountryApiClientProvider, provideNapCountryApiClientProvider, provideTonCountryApiClientProvider);
        // The brand-keyed country client is the one cached instance in this chain. Anything that needs
        // a CountryApiClient should take this provider rather than one of the three unscoped brand
        // variants above.
        this.provideCountryApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideCountryApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider5, provideApiClientFactoryProvider, provideSessionHandlingCLientProvider));
        // CountryOldObservables is unscoped, so the country flow, the currency-rates runnable, the
        // exchange-currencies flow and the change-country flow each get their own instance from it.
        // They do not share one.
        this.countryOldObservablesProvider = CountryOldObservables_Factory.create(provideCountryApiClientProvider);
        // The flow is cached, so it keeps the single CountryOldObservables it receives on first get()
        // for the life of this component.
        this.provideCountryFlowProvider = DoubleCheck.provider(FlowModule_ProvideCountryFlowFactory.create(builder.flowModule, countryOldObservablesProvider));
        this.provideNapLoginClientProvider = ClientModule_ProvideNapLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
        this.provideRemoteConfigInternalClientProvider = ClientModule_ProvideRemoteConfigInternalClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
        this.provideNapLoginApiClientProvider = ClientModule_ProvideNapLoginApiClientFactory.create(builder.clientModule6, provideNapLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
        this.provideMrpLoginClientProvider = ClientModule_ProvideMrpLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
        this.provideMrpLoginApiClientProvider = ClientModule_ProvideMrpLoginApiClientFactory.create(builder.clientModule6, provideMrpLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
        this.provideTonLoginClientProvider = ClientModule_ProvideTonLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
        this.provideTonLoginApiClientProvider = ClientModule_ProvideTonLoginApiClientFactory.create(builder.clientModule6, provideTonLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
        // The login providers are in NAP, MRP, TON order, unlike the MRP, NAP, TON order used for
        // country at 286. Each order has to match its own ApiClientProvider_Factory.create signature.
        this.apiClientProvider6 = com.dranelix.api.client.login.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideNapLoginApiClientProvider, provideMrpLoginApiClientProvider, provideTonLoginApiClientProvider);
        // Takes the same brand, API client factory and session-handling providers as the country
        // client at 287, so both brand-selected clients are set up alike.
        this.provideLoginApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideLoginApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider6, provideApiClientFactoryProvider, provideSessionHandlingCLientProvider));
        // Naptcha gets its own URL manager, built from the environment setting. The client factory at
        // 300 then uses the same six-argument shape as the common client (328) and the vault client
        // (363); only the URL manager differs.
        this.provideNaptchaUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideNaptchaUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
        this.provideNaptchaApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideNaptchaApiClientFactoryFactory.create(builder.apiObservableNewModule, provideNaptchaUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
        this.provideInternalCaptchaClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCaptchaClientFactory.create(builder.apiObservableNewModule, provideNaptchaApiClientFactoryProvider));
        this.newCaptchaFactoryProvider = NewCaptchaFactory_Factory.create(provideInternalCaptchaClientProvider);
        // New-captcha and verify-captcha factories are unscoped, but both wrap the one cached internal
        // captcha client from 301.
        this.verifyCaptchaFactoryProvider = VerifyCaptchaFactory_Factory.create(provideInternalCaptchaClientProvider);
        this.provideDebugConfigurationAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideDebugConfigurationAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // LoginOldObservables reads thirteen providers, including the captcha factories (302-303) and
        // the debug configuration setting (304). All of them must be assigned above this line. It is
        // unscoped, so each flow built from it at 306, 311 and 312 holds a separate instance.
        this.loginOldObservablesProvider = LoginOldObservables_Factory.create(provideLoginApiClientProvider, provideAccountAppSettingProvider, bagOldObservablesProvider, wishListOldObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, provideGetSchemaFactoryProvider, provideSessionManagerProvider, accountLastSignedAppSettingProvider, provideOldCountryAppSettingProvider, provideDebugConfigurationAppSettingProvider, provideBrandProvider, provideStoreInfoProvider);
        this.provideConfigurationFlowProvider = DoubleCheck.provider(FlowModule_ProvideConfigurationFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
        this.provideNotificationPreferenceAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideNotificationPreferenceAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // The base activity injector takes twenty-three providers by position. The same list, in the
        // same order, is repeated for Blocking, FullScreenGallery, FullScreenNewGallery, MediaPlayer,
        // Search and UserConsent (345-351). Where two arguments share a type, swapping them still
        // compiles and injects the wrong value, so change the order here and in those lines together.
        this.baseActionBarActivityMembersInjector = BaseActionBarActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        // noOp members injector: the flow gets nothing beyond its constructor arguments.
        this.getAccountDetailsFlowProvider = GetAccountDetailsFlow_Factory.create(MembersInjectors.noOp(), provideLoginNewObservablesProvider);
        // The bag-count flow is cached and combines the shared-preference change stream with the
        // bag-count setting.
        this.provideBagCountStateFlowProvider = DoubleCheck.provider(FlowModule_ProvideBagCountStateFlowFactory.create(builder.flowModule, provideSharedPreferenceChangeObservableProvider, provideBagCountAppSettingProvider));
        this.provideReLoginFlowProvider = DoubleCheck.provider(FlowModule_ProvideReLoginFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
        this.provideLoginSubjectFlowProvider = DoubleCheck.provider(FlowModule_ProvideLoginSubjectFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
        this.provideLoginNewFlowProvider = DoubleCheck.provider(FlowModule_ProvideLoginNewFlowFactory.create(builder.flowModule, provideLoginNewObservablesProvider));
        this.provideEnableSmartLockAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideEnableSmartLockAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // LadObservables is unscoped. UrlFilterUtils (316) and LinkObservables (317) each receive
        // their own instance, even though they share the same provider.
        this.ladObservablesProvider = LadObservables_Factory.create(provideLadApiClientProvider, provideOldCountryAppSettingProvider, provideLanguageOldAppSettingProvider, provideProductSummariesBuilderInjectionFactoryProvider);
        this.urlFilterUtilsProvider = UrlFilterUtils_Factory.create(MembersInjectors.noOp(), ladObservablesProvider);
        // LinkObservables depends on both ladObservablesProvider and urlFilterUtilsProvider, so it has
        // to come after 315 and 316. It must also be assigned before 318, which reads it.
        this.linkObservablesProvider = LinkObservables_Factory.create(ladObservablesProvider, urlFilterUtilsProvider, provideBrandProvider, provideClearanceEventGatedAppSettingProvider);
        // Starts with the same twenty-three providers as 308 and appends eleven landing-specific ones.
        // The last is linkObservablesProvider, which is why 315-317 come first.
        this.baseLandingActivityMembersInjector = BaseLandingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, getAccountDetailsFlowProvider, userAppSettingProvider, provideBagCountAppSettingProvider, accountLastSignedAppSettingProvider, provideSessionManagerProvider, provideBagCountStateFlowProvider, provideReLoginFlowProvider, provideLoginSubjectFlowProvider, provideLoginNewFlowProvider, provideEnableSmartLockAppSettingProvider, linkObservablesProvider);
        // Same thirty-four arguments as 318 minus the final linkObservablesProvider. The shopping
        // injector does not take link observables.
        this.baseShoppingActivityMembersInjector = BaseShoppingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, getAccountDetailsFlowProvider, userAppSettingProvider, provideBagCountAppSettingProvider, accountLastSignedAppSettingProvider, provideSessionManagerProvider, provideBagCountStateFlowProvider, provideReLoginFlowProvider, provideLoginSubjectFlowProvider, provideLoginNewFlowProvider, provideEnableSmartLockAppSettingProvider);
        // The application instance comes from the module held by the builder and is cached, so the
        // Room database below always sees the same application.
        this.provideApplicationProvider = DoubleCheck.provider(NapApplicationModule_ProvideApplicationFactory.create(builder.napApplicationModule));
        // The database is cached. Without DoubleCheck, each DAO provider below would build its own
        // AppDatabase on first use, instead of all DAOs reading from one.
        this.provideAppDatabase$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideAppDatabase$app_napReleaseFactory.create(builder.roomModule, provideApplicationProvider));
        // The country, language, currency-rate and designer DAOs are each cached and all come from the
        // single database at 321.
        this.provideCountryDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideCountryDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
        this.provideLanguageDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideLanguageDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
        // The country client uses provideApiClientFactoryProvider2. Countries and states requests
        // (325-326) share this one cached client.
        this.provideInternalCountryClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCountryClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        this.provideGetCountriesRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetCountriesRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalCountryClientProvider));
        this.provideGetStatesRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalCountryClientProvider));
        // Contact details do not go through provideApiClientFactoryProvider2. They use a separate
        // common API client factory with its own URL manager (327-329).
        this.provideCommonApiUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideCommonApiUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
        this.provideCommonApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideCommonApiClientFactoryFactory.create(builder.apiObservableNewModule, provideCommonApiUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
        this.provideInternalContactDetailsClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalContactDetailsClientFactory.create(builder.apiObservableNewModule, provideCommonApiClientFactoryProvider));
        this.provideGetContactDetailsRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetContactDetailsRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalContactDetailsClientProvider));
        // The countries runnable is unscoped and needs the country and language DAOs plus three
        // request factories. The repository at 332 receives the provider, not a single runnable.
        this.getCountriesRunnableProvider = GetCountriesRunnable_Factory.create(provideCountryDao$app_napReleaseProvider, provideLanguageDao$app_napReleaseProvider, provideGetCountriesRequestFactoryProvider, provideGetStatesRequestFactoryProvider, provideGetContactDetailsRequestFactoryProvider, provideStoreInfoProvider);
        // The countries repository is cached and shares the country DAO from 322 with the runnable it
        // wraps.
        this.provideCountriesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountriesRepositoryFactory.create(builder.repositoryModule, provideCountryDao$app_napReleaseProvider, getCountriesRunnableProvider));
        this.provideCurrencyRateDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideCurrencyRateDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
        // The approximate-price setting must be assigned before 335, which reads it. The same cached
        // setting is later passed to the approx-price dialog presenter at 375.
        this.provideApproxPriceAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideApproxPriceAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // Currency rates combine the currency-rate DAO, the unscoped CountryOldObservables from 288
        // and the approximate-price setting.
        this.getCurrencyRatesRunnableProvider = GetCurrencyRatesRunnable_Factory.create(provideCurrencyRateDao$app_napReleaseProvider, countryOldObservablesProvider, provideApproxPriceAppSettingProvider);
        this.provideCurrencyRateRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCurrencyRateRepositoryFactory.create(builder.repositoryModule, provideCurrencyRateDao$app_napReleaseProvider, getCurrencyRatesRunnableProvider));
        this.provideDesignerDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideDesignerDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
        this.provideInternalDesignerClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalDesignerClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        this.provideInternalCategoryClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCategoryClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        // The designers request factory needs both the designer client and the category client
        // (338-339), plus store info.
        this.provideGetDesignersFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetDesignersFactoryFactory.create(builder.apiObservableNewModule, provideInternalDesignerClientProvider, provideInternalCategoryClientProvider, provideStoreInfoProvider));
        this.getDesignersRunnableProvider = GetDesignersRunnable_Factory.create(provideDesignerDao$app_napReleaseProvider, provideGetDesignersFactoryProvider);
        this.provideDesignerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDesignerRepositoryFactory.create(builder.repositoryModule, provideDesignerDao$app_napReleaseProvider, getDesignersRunnableProvider));
        this.provideOnBoardingAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideOnBoardingAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // BootstrapActivity does not take the shared twenty-three-provider list. It receives the three
        // repositories (332, 336, 342) and the on-boarding setting (343), so all four must be assigned
        // above it.
        this.bootstrapActivityMembersInjector = BootstrapActivity_MembersInjector.create(provideDatabaseHelperProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideLanguageOldAppSettingProvider, appContextManagerProvider, accountLastSignedAppSettingProvider, provideCountriesRepositoryProvider, provideCurrencyRateRepositoryProvider, provideDesignerRepositoryProvider, provideRecommendedAppVersionAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideOnBoardingAppSettingProvider, provideEnableSmartLockAppSettingProvider);
        this.blockingActivityMembersInjector = BlockingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        this.fullScreenGalleryActivityMembersInjector = FullScreenGalleryActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        this.fullScreenNewGalleryActivityMembersInjector = FullScreenNewGalleryActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        this.mediaPlayerActivityMembersInjector = MediaPlayerActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        // Same list as 308 with the app session store appended as the twenty-fourth argument.
        this.webViewNewActivityMembersInjector = WebViewNewActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, provideAppSessionStoreProvider);
        this.userConsentActivityMembersInjector = UserConsentActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
        // All four address factories (353-356) share one cached internal account client and the
        // session-handling call factory.
        this.provideInternalAccountClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalAccountClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        // The argument order differs between factories: get-addresses takes the session store before
        // store info, while add, remove and update take store info first. Each order has to follow its
        // own factory's create signature.
        this.getAddressesFactoryProvider = GetAddressesFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideSessionStoreProvider, provideStoreInfoProvider);
        this.addAddressFactoryProvider = AddAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        this.removeAddressFactoryProvider = RemoveAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        this.updateAddressFactoryProvider = UpdateAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        this.recoverPasswordFactoryProvider = RecoverPasswordFactory_Factory.create(provideInternalUserClientProvider, provideStoreInfoProvider);
        // The update-payment-method factory is cached, while add-payment-method at 359 is not and
        // builds a new factory on every get().
        this.provideUpdatePaymentMethodFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideUpdatePaymentMethodFactoryFactory.create(builder.apiObservableNewModule, provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        this.addPaymentMethodFactoryProvider = AddPaymentMethodFactory_Factory.create(provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider);
        this.provideInternalWalletClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalWalletClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        this.provideGetWalletFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetWalletFactoryFactory.create(builder.apiObservableNewModule, provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        // Vault uses its own URL manager and client factory. Wallet operations use the internal wallet
        // client from 360, which is built on provideApiClientFactoryProvider2.
        this.provideVaultUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideVaultUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
        this.provideVaultApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideVaultApiClientFactoryFactory.create(builder.apiObservableNewModule, provideVaultUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
        this.provideInternalVaultClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalVaultClientFactory.create(builder.apiObservableNewModule, provideVaultApiClientFactoryProvider));
        // Adding a card to the wallet needs both the vault client and the wallet client. Adding a card
        // to checkout (366) needs only the vault client.
        this.provideAddCardToWalletFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory.create(builder.apiObservableNewModule, provideInternalVaultClientProvider, provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider));
        this.addCardToCheckoutFactoryProvider = AddCardToCheckoutFactory_Factory.create(provideInternalVaultClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        this.updateCardFactoryProvider = UpdateCardFactory_Factory.create(provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        // Remove-card takes no session store, unlike update-card at 367.
        this.removeCardFactoryProvider = RemoveCardFactory_Factory.create(provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider);
        this.getCheckoutFactoryProvider = GetCheckoutFactory_Factory.create(provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideSessionStoreProvider, provideStoreInfoProvider);
        // AccountObservables takes thirteen factories, all assigned in 353-369. It is unscoped, so
        // each PasswordRecoveryFlow factory get() works with a fresh instance.
        this.accountObservablesProvider = AccountObservables_Factory.create(getAddressesFactoryProvider, addAddressFactoryProvider, removeAddressFactoryProvider, updateAddressFactoryProvider, recoverPasswordFactoryProvider, provideUpdatePaymentMethodFactoryProvider, addPaymentMethodFactoryProvider, provideGetWalletFactoryProvider, provideAddCardToWalletFactoryProvider, addCardToCheckoutFactoryProvider, updateCardFactoryProvider, removeCardFactoryProvider, getCheckoutFactoryProvider);
        // Provider of an assisted-style Factory, not of the flow itself. The presenter at 372 holds
        // this provider and builds flows through it.
        this.factoryProvider6 = PasswordRecoveryFlow_Factory_Factory.create(accountObservablesProvider);
        // The presenter factory gets a noOp members injector, the exception handler, the connectivity
        // flow and the password-recovery flow factory from 371, in that order.
        this.factoryProvider7 = PasswordRecoveryDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider6);
        // The dialog fragment injector takes only the language setting and the presenter factory from
        // 372, not the activity provider list.
        this.passwordRecoveryDialogFragmentMembersInjector = PasswordRecoveryDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider7);
        // The exchange-currencies flow is cached and built from the same unscoped
        // CountryOldObservables provider as 288.
        this.provideExchangeCurrenciesFlowProvider = DoubleCheck.provider(FlowModule_ProvideExchangeCurrenciesFlowFactory.create(builder.flowModule, countryOldObservablesProvider));
        // Needs the exchange-currencies flow (374), the approximate-price setting (334) and the
        // currency-rate repository (336), all assigned above it.
        this.factoryProvider8 = ChangeApproxPriceDefaultDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideExchangeCurrenciesFlowProvider, provideApproxPriceAppSettingProvider, provideCurrencyRateRepositoryProvider);
        this.changeApproxPriceDefaultDialogFragmentMembersInjector = ChangeApproxPriceDefaultDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider8);
        this.factoryProvider9 = ChangeCountrySubjectUiFlow_Factory_Factory.create(countryOldObservablesProvider);
        // CountryManager is built from provideCountryDaoProvider, a different field from the Room DAO
        // provider assigned at 322.
        this.countryManagerProvider = CountryManager_Factory.create(provideCountryDaoProvider);
        // The filter converter is cached and built from the LAD API client provider.
        this.provideFilterConverterProvider = DoubleCheck.provider(ApiClientModule_ProvideFilterConverterFactory.create(builder.apiClientModule, provideLadApiClientProvider));
        // The change-country presenter factory reads factoryProvider9 (377), countryManagerProvider
        // (378) and provideFilterConverterProvider (379), so those three lines must stay above it.
        this.factoryProvider10 = ChangeCountryOldDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider9, countryManagerProvider, appContextManagerProvider, provideOldCountryAppSettingProvider, provideFilterConverterProvider, itemSyncManagerProvider);
    }

    /**
     * Each create call below captures the field values passed to it at that moment, so a field must
     * be assigned before any line that passes it. Moving a line above the assignment it depends on
     * hands that factory a null. Fields such as factoryProvider10,
     * provideLanguageOldAppSettingProvider, ladObservablesProvider and loginOldObservablesProvider
     * are read but not assigned here, so they must already be set when this method runs.
     */
    private void initialize4(final Builder builder) {
        this.changeCountryOldDialogFragmentMembersInjector = ChangeCountryOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider10,
                        provideEnableSmartLockAppSettingProvider);
        // With the noOp members injector, the factory does no field injection on the presenter, so
        // every dependency has to arrive through these arguments. The argument list matches the one
        // used for factoryProvider24.
        this.factoryProvider11 = ChangeCountryNewDialogPresenter_Factory_Factory
                .create(MembersInjectors.<ChangeCountryNewDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideCountriesRepositoryProvider, provideCountryNewAppSettingProvider,
                        provideStoreInfoProvider);
        this.changeCountryNewDialogFragmentMembersInjector =
                ChangeCountryNewDialogFragment_MembersInjector
                        .create(provideLanguageOldAppSettingProvider, factoryProvider11);
        // This provider is not wrapped in DoubleCheck, so each get() calls the module method again
        // rather than returning a cached value. It must be assigned before factoryProvider12,
        // factoryProvider14 and factoryProvider37, which take it.
        this.provideCategoriesFlowProvider =
                FlowModule_ProvideCategoriesFlowFactory
                        .create(builder.flowModule, ladObservablesProvider);
        this.factoryProvider12 = LanguageOldDialogPresenter_Factory_Factory
                .create(MembersInjectors.<LanguageOldDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider, provideCategoriesFlowProvider,
                        provideLanguageOldAppSettingProvider, provideLanguageManagementSettingProvider,
                        provideFilterConverterProvider, provideLanguageProvider);
        this.languageOldDialogFragmentMembersInjector = LanguageOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider12);
        this.factoryProvider13 =
                ConfirmRemoveItemDialogPresenter_Factory_Factory.create(
                        MembersInjectors.<ConfirmRemoveItemDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider);
        this.confirmRemoveDialogFragmentMembersInjector = ConfirmRemoveDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider13);
        this.factoryProvider14 =
                DeviceLanguageChangedPresenter_Factory_Factory.create(
                        MembersInjectors.<DeviceLanguageChangedPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideCategoriesFlowProvider, provideLanguageOldAppSettingProvider,
                        provideLanguageManagementSettingProvider, provideFilterConverterProvider,
                        provideLanguageProvider);
        this.deviceLanguageChangedDialogFragmentMembersInjector =
                DeviceLanguageChangedDialogFragment_MembersInjector
                        .create(provideLanguageOldAppSettingProvider, factoryProvider14);
        // Wrapped in DoubleCheck, so the login flow factory is created once per component. The guest
        // checkout, login and re-login presenter factories below all receive that same instance.
        this.provideLoginFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideLoginFlowFactoryFactory
                                .create(builder.flowModule, loginOldObservablesProvider));
        this.factoryProvider15 =
                GuestCheckoutDialogPresenter_Factory_Factory.create(
                        MembersInjectors.<GuestCheckoutDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideLoginFlowFactoryProvider);
        this.guestCheckoutDialogFragmentMembersInjector = GuestCheckoutDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, provideBrandProvider, factoryProvider15);
        this.factoryProvider16 =
                LoginDialogOldPresenter_Factory_Factory.create(
                        MembersInjectors.<LoginDialogOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideLoginFlowFactoryProvider);
        this.loginOldDialogFragmentMembersInjector = LoginOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, provideBrandProvider, factoryProvider16);
        this.factoryProvider17 =
                NotificationSettingsDialogPresenter_Factory_Factory
                        .create(MembersInjectors
                                        .<NotificationSettingsDialogPresenter>noOp(),
                                provideUncaughtExceptionHandlerProvider,
                                provideConnectivityFlowProvider,
                                provideNotificationPreferenceAppSettingProvider);
        this.notificationSettingsDialogFragmentMembersInjector =
                NotificationSettingsDialogFragment_MembersInjector
                        .create(provideLanguageOldAppSettingProvider, factoryProvider17);
        // These four flow factories all take loginOldObservablesProvider. They must be assigned before
        // factoryProvider22, which takes them.
        this.factoryProvider18 = RegisterSubjectUiFlow_Factory_Factory.create(loginOldObservablesProvider);
        this.factoryProvider19 = GdprSchemaOldFlow_Factory_Factory.create(loginOldObservablesProvider);
        this.factoryProvider20 = NaptchaGetFlow_Factory_Factory.create(loginOldObservablesProvider);
        this.factoryProvider21 = NaptchaVerifyFlow_Factory_Factory.create(loginOldObservablesProvider);
        // Arguments are matched by position. factoryProvider18 and factoryProvider19 come before
        // provideBrandProvider, and factoryProvider20 and factoryProvider21 come after
        // provideOldCountryAppSettingProvider, as the create signature expects.
        this.factoryProvider22 =
                RegisterDialogOldPresenter_Factory_Factory.create(
                        MembersInjectors.<RegisterDialogOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        factoryProvider18, factoryProvider19, provideBrandProvider, provideOldCountryAppSettingProvider,
                                factoryProvider20, factoryProvider21, provideLanguageOldAppSettingProvider);
        this.registerOldDialogFragmentMembersInjector = RegisterOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider22);
        this.factoryProvider23 =
                ReLoginDialogOldPresenter_Factory_Factory.create(
                        MembersInjectors.<ReLoginDialogOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideLoginFlowFactoryProvider, provideAccountAppSettingProvider);
        this.reLoginOldDialogFragmentMembersInjector = ReLoginOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider23);
        this.userDetailsOldDialogFragmentMembersInjector = UserDetailsOldDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, provideBrandProvider);
        this.factoryProvider24 =
                ChangeCountryToOrderReturnDialogPresenter_Factory_Factory
                        .create(MembersInjectors
                                        .<ChangeCountryToOrderReturnDialogPresenter>noOp(),
                                provideUncaughtExceptionHandlerProvider,
                                provideConnectivityFlowProvider,
                                provideCountriesRepositoryProvider, provideCountryNewAppSettingProvider,
                                provideStoreInfoProvider);
        this.changeCountryToOrderReturnDialogFragmentMembersInjector =
                ChangeCountryToOrderReturnDialogFragment_MembersInjector
                        .create(provideLanguageOldAppSettingProvider, factoryProvider24);
        this.factoryProvider25 =
                CvvDialogPresenter_Factory_Factory.create(
                        MembersInjectors.<CvvDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider);
        this.cvvDialogFragmentMembersInjector = CvvDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider25);
        this.factoryProvider26 =
                EnvironmentDialogPresenter_Factory_Factory.create(
                        MembersInjectors.<EnvironmentDialogPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideEnvironmentAppSettingProvider, appContextManagerProvider, itemSyncManagerProvider);
        this.environmentDialogFragmentMembersInjector = EnvironmentDialogFragment_MembersInjector
                .create(provideLanguageOldAppSettingProvider, factoryProvider26);
        this.provideBagSyncLoginOptionalFlowProvider =
                FlowModule_ProvideBagSyncLoginOptionalFlowFactory
                        .create(builder.flowModule, bagOldObservablesProvider);
        // Must come after provideBagSyncLoginOptionalFlowProvider and before factoryProvider28, which
        // takes this adapter factory.
        this.factoryProvider27 = BagItemOldAdapter_Factory_Factory.create(
                provideBagSyncLoginOptionalFlowProvider, provideBagTransactionFlowFactoryProvider,
                provideWishListTransactionFlowFactoryProvider, provideImageUrlFactoryProvider);
        // The bag total, sign-in and country state flows are wrapped in DoubleCheck, so each is built
        // once and shared by every presenter that takes it. All three must exist before
        // factoryProvider28.
        this.provideBagTotalPriceStateFlowProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideBagTotalPriceStateFlowFactory
                                .create(builder.flowModule,
                                        provideSharedPreferenceChangeObservableProvider,
                                        bagTotalPriceAppSettingProvider));
        this.provideUserSignInStateFlowProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideUserSignInStateFlowFactory
                                .create(builder.flowModule,
                                        provideSharedPreferenceChangeObservableProvider,
                                        provideAccountAppSettingProvider));
        this.provideCountryChangedStateFlowProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideCountryChangedStateFlowFactory
                                .create(builder.flowModule,
                                        provideSharedPreferenceChangeObservableProvider,
                                        provideOldCountryAppSettingProvider));
        // Unlike the three state flows above, this one is not wrapped in DoubleCheck, so each get()
        // builds a new LanguageChangedStateFlow. The untyped noOp() takes its type from the create
        // signature.
        this.languageChangedStateFlowProvider = LanguageChangedStateFlow_Factory.create(
                MembersInjectors.noOp(),
                provideSharedPreferenceChangeObservableProvider,
                provideLanguageOldAppSettingProvider);
        // Needs factoryProvider27, the three DoubleCheck state flows and
        // languageChangedStateFlowProvider assigned above. factoryProvider27 sits third, ahead of
        // provideConnectivityFlowProvider, unlike most presenter factories here, where the
        // connectivity flow directly follows the exception handler.
        this.factoryProvider28 =
                BagDrawerOldPresenter_Factory_Factory.create(
                        MembersInjectors.<BagDrawerOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        factoryProvider27, provideConnectivityFlowProvider,
                        provideBagTotalPriceStateFlowProvider,
                        provideBagLastSyncedAppSettingProvider,
                        provideBagCountAppSettingProvider, provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider, provideSessionManagerProvider,
                        provideUserSignInStateFlowProvider,
                        provideCountryChangedStateFlowProvider,
                        languageChangedStateFlowProvider,
                        accountLastSignedAppSettingProvider, provideReLoginFlowProvider, provideImageUrlFactoryProvider);
        this.bagDrawerOldFragmentMembersInjector =
                BagDrawerOldFragment_MembersInjector
                        .create(factoryProvider28, provideBagCountAppSettingProvider);
        // CountryObservables gets a real members injector rather than noOp, so
        // provideStoreInfoProvider is injected into its fields after construction. This injector must
        // be assigned before countryObservablesProvider.
        this.countryObservablesMembersInjector =
                CountryObservables_MembersInjector
                        .create(provideStoreInfoProvider);
        this.provideGetCurrentCountryRequestFactoryProvider =
                DoubleCheck.provider(
                        ApiObservableNewModule_ProvideGetCurrentCountryRequestFactoryFactory.create(
                                builder.apiObservableNewModule, provideInternalContactDetailsClientProvider));
        // Needs both the members injector and the current country request factory assigned just above.
        // currentCountryFlowProvider and then factoryProvider29 depend on this in turn.
        this.countryObservablesProvider =
                CountryObservables_Factory
                        .create(countryObservablesMembersInjector, provideGetCurrentCountryRequestFactoryProvider);
        this.currentCountryFlowProvider =
                CurrentCountryFlow_Factory.create(MembersInjectors.<CurrentCountryFlow>noOp(),
                        countryObservablesProvider);
        // Needs currentCountryFlowProvider from just above, as well as downtimeAppSettingProvider,
        // which is not assigned in this method.
        this.factoryProvider29 =
                BlockingPresenter_Factory_Factory.create(
                        MembersInjectors.<BlockingPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider,
                        provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider,
                        provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider,
                        provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider,
                        downtimeAppSettingProvider, provideConfigurationFlowProvider,
                        provideCountriesRepositoryProvider, provideStoreInfoProvider,
                        provideDatabaseHelperProvider, provideCountryFlowProvider,
                        currentCountryFlowProvider);
        this.blockingFragmentMembersInjector = BlockingFragment_MembersInjector
                .create(factoryProvider29, provideOnBoardingAppSettingProvider);
        // Chain for the categories screen. The summaries flow factory feeds factoryProvider30, that
        // feeds factoryProvider31, and that feeds the fragment injector, so the four lines must keep
        // this order.
        this.provideCategoriesTopLevelSummariesFlowFactoryProvider =
                FlowModule_ProvideCategoriesTopLevelSummariesFlowFactoryFactory.create(builder.flowModule, ladObservablesProvider);
        this.factoryProvider30 = CategoriesOldAdapter_Factory_Factory.create(provideImageUrlFactoryProvider,
                        provideCategoriesTopLevelSummariesFlowFactoryProvider);
        this.factoryProvider31 =
                CategoriesOldPresenter_Factory_Factory.create(
                        MembersInjectors.<CategoriesOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        factoryProvider30,
                        provideOldCountryAppSettingProvider);
        this.categoriesOldFragmentMembersInjector = CategoriesOldFragment_MembersInjector
                .create(factoryProvider31);
        this.userChangedStateFlowProvider =
                UserChangedStateFlow_Factory.create(MembersInjectors.noOp(),
                        provideSharedPreferenceChangeObservableProvider, userAppSettingProvider);
        this.provideWebPageUrlFactoryProvider =
                DoubleCheck.provider(FlavourPresenterModule_ProvideWebPageUrlFactoryFactory.create(builder
                                .flavourPresenterModule,
                        provideSessionManagerProvider, provideSessionProvider, provideOldCountryAppSettingProvider,
                                provideLanguageOldAppSettingProvider, provideBrandProvider));
        // CookieInitialiser takes some values through its constructor and the rest through fields via
        // this injector. The injector must be set before cookieInitialiserProvider, which captures it.
        this.cookieInitialiserMembersInjector =
                CookieInitialiser_MembersInjector
                        .create(provideAppVersionProvider, provideOldCountryAppSettingProvider,
                                provideLanguageOldAppSettingProvider, provideBrandProvider, provideIsTabletProvider);
        this.cookieInitialiserProvider =
                CookieInitialiser_Factory.create(cookieInitialiserMembersInjector, provideSessionProvider,
                        provideBasketProvider, provideDomainProvider);
        // Takes provideUserSignInStateFlowProvider, userChangedStateFlowProvider,
        // provideWebPageUrlFactoryProvider and cookieInitialiserProvider, all of which are assigned
        // above.
        this.factoryProvider32 =
                CustomWebViewPresenter_Factory_Factory.create(
                        MembersInjectors.<CustomWebViewPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideSessionManagerProvider, provideUserSignInStateFlowProvider, userChangedStateFlowProvider,
                        provideWebPageUrlFactoryProvider, cookieInitialiserProvider,
                        itemSyncManagerProvider, accountLastSignedAppSettingProvider,
                        provideBagCountAppSettingProvider,
                        bagTotalPriceAppSettingProvider, linkObservablesProvider, provideIsTabletProvider,
                                provideLanguageOldAppSettingProvider);
        this.customWebViewFragmentMembersInjector = CustomWebViewFragment_MembersInjector
                .create(factoryProvider32);
        // Chain for the designer screen. The designers flow feeds factoryProvider33, that is wrapped
        // by factoryProvider34, and that feeds factoryProvider35 and the fragment injector, in this
        // order.
        this.provideDesignersFlowProvider =
                FlowModule_ProvideDesignersFlowFactory.create(builder.flowModule, ladObservablesProvider);
        this.factoryProvider33 = DesignerAdapter_Factory_Factory
                .create(provideDesignersFlowProvider);
        this.factoryProvider34 = PinnedHeaderDesignerAdapter_Factory_Factory
                                .create(factoryProvider33);
        this.factoryProvider35 =
                DesignerOldPresenter_Factory_Factory.create(
                        MembersInjectors.<DesignerOldPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        factoryProvider34, provideConnectivityFlowProvider);
        this.designerOldFragmentMembersInjector = DesignerOldFragment_MembersInjector
                .create(factoryProvider35);
        // Mrp, Nap and Ton each get an internal client and an event client from clientModule7. The CMS
        // client and the session handling client are passed to all three event clients. All of these
        // must exist before apiClientProvider7.
        this.provideMrpInternalClientProvider6 =
                com.dranelix.api.client.event.injection.ClientModule_ProvideMrpInternalClientFactory
                        .create(builder.clientModule7, provideApiClientFactoryProvider);
        this.provideInternalCMSClientProvider =
                ClientModule_ProvideInternalCMSClientFactory.create(builder.clientModule7, provideApiClientFactoryProvider);
        this.provideMrpEventApiClientProvider =
                ClientModule_ProvideMrpEventApiClientFactory.create(builder.clientModule7,
                        provideMrpInternalClientProvider6, provideInternalCMSClientProvider,
                                provideSessionHandlingCLientProvider);
        this.provideNapInternalClientProvider6 =
                com.dranelix.api.client.event.injection.ClientModule_ProvideNapInternalClientFactory
                        .create(builder.clientModule7, provideApiClientFactoryProvider);
        this.provideNapEventApiClientProvider =
                ClientModule_ProvideNapEventApiClientFactory.create(builder.clientModule7,
                        provideNapInternalClientProvider6, provideInternalCMSClientProvider,
                                provideSessionHandlingCLientProvider);
        this.provideTonInternalClientProvider6 =
                com.dranelix.api.client.event.injection.ClientModule_ProvideTonInternalClientFactory
                        .create(builder.clientModule7, provideApiClientFactoryProvider);
        this.provideTonEventApiClientProvider =
                ClientModule_ProvideTonEventApiClientFactory.create(builder.clientModule7,
                        provideTonInternalClientProvider6, provideInternalCMSClientProvider,
                                provideSessionHandlingCLientProvider);
        // Takes the three event clients in the order Mrp, Nap, Ton. That order has to match the create
        // signature, because swapping two would pass one brand's client where another is expected.
        this.apiClientProvider7 =
                com.dranelix.api.client.event.ApiClientProvider_Factory.create(
                        MembersInjectors.<com.dranelix.api.client.event.ApiClientProvider>noOp(),
                        provideMrpEventApiClientProvider, provideNapEventApiClientProvider,
                        provideTonEventApiClientProvider);
        // DoubleCheck makes the event API client a single instance per component. It receives both
        // provideBrandProvider and apiClientProvider7, so all three brand clients must be wired before
        // this line.
        this.provideEventApiClientProvider =
                DoubleCheck.provider(
                        ApiClientModule_ProvideEventApiClientFactory.create(builder.apiClientModule,
                                provideBrandProvider, provideApiClientFactoryProvider,
                                provideSessionHandlingCLientProvider,
                                apiClientProvider7));
        this.eventObservablesProvider =
                EventObservables_Factory.create(provideEventApiClientProvider, provideIsTabletProvider,
                        provideSaleAppSettingProvider, provideLanguageOldAppSettingProvider,
                                provideOldCountryAppSettingProvider, provideBrandProvider);
        // DoubleCheck gives one event flow per component. The event item adapter factory and both
        // gallery adapter factories share it, so eventObservablesProvider is asked for a value only
        // when that single flow is first built.
        this.provideEventFlowProvider =
                DoubleCheck.provider(FlowModule_ProvideEventFlowFactory.create(builder.flowModule,
                        eventObservablesProvider));
        this.provideEventItemAdapterFactoryProvider =
                DoubleCheck.provider(
                        FlavourAdapterModule_ProvideEventItemAdapterFactoryFactory.create(
                                builder.flavourAdapterModule, provideEventFlowProvider));
        // Needs the DoubleCheck event item adapter factory, which itself depends on the whole event
        // client chain above.
        this.factoryProvider36 =
                EventPresenter_Factory_Factory.create(MembersInjectors.<EventPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideEventItemAdapterFactoryProvider, linkObservablesProvider, provideRefreshEventSettingProvider);
        this.eventFragmentMembersInjector = EventFragment_MembersInjector
                .create(factoryProvider36);
        // Reuses provideCategoriesFlowProvider, assigned near the top of this method. It must be set
        // before factoryProvider38.
        this.factoryProvider37 = ExpandedDrawerAdapter_Factory_Factory
                .create(provideCategoriesFlowProvider);
        this.factoryProvider38 =
                ExpandedDrawerPresenter_Factory_Factory.create(
                        MembersInjectors.<ExpandedDrawerPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        factoryProvider37);
        this.expandedDrawerFragmentMembersInjector = ExpandedDrawerFragment_MembersInjector
                .create(factoryProvider38);
        this.factoryProvider39 =
                FeedbackPresenter_Factory_Factory.create(
                        MembersInjectors.<FeedbackPresenter>noOp(),
                        provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider,
                        provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider,
                        provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider);
        this.feedbackFragmentMembersInjector = FeedbackFragment_MembersInjector
                .create(factoryProvider39);
        this.provideGetProductDetailsFlowFactoryProvider =
                DoubleCheck.provider(FlowModule_ProvideGetProductDetailsFlowFactoryFactory.create(
                        builder.flowModule, ladObservablesProvider));
        this.provideContentItemByKeyFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideContentItemByKeyFlowFactoryFactory.create(builder.flowModule,
                                contentObservablesProvider));
        // Needs the product details and content item flow factories from the two lines above, plus the
        // shared event flow.
        this.galleryObservableAdapterOldFactoryProvider =
                GalleryObservableAdapterOldFactory_Factory.create(provideGetProductDetailsFlowFactoryProvider,
                        provideContentItemByKeyFlowFactoryProvider,
                        provideEventFlowProvider, provideOldCountryAppSettingProvider,
                                provideIsTabletProvider);
        // The product and search clients are built from provideApiClientFactoryProvider2. The event
        // clients above use provideApiClientFactoryProvider instead.
        this.provideInternalProductClientProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideInternalProductClientFactory.create(
                        builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        // The details, summaries, suggestions, category key and e-spot providers all take
        // sessionHandlingCallFactoryProvider and provideStoreInfoProvider.
        // provideInternalProductClientProvider must be assigned before this line and before the e-spot
        // provider.
        this.provideGetProductDetailsProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideGetProductDetailsFactory.create(
                        builder.apiObservableNewModule, provideInternalProductClientProvider,
                                sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        // Wraps the DoubleCheck details provider. The list, categories and suggestions builder
        // factories below follow the same pattern, each taking the provider assigned just before it.
        this.factoryProvider40 = ProductObservables_ProductDetailsRequestBuilder_Factory_Factory.create(provideGetProductDetailsProvider);
        this.provideGetProductSummariesProvider =
                        DoubleCheck.provider(
                                        ApiObservableNewModule_ProvideGetProductSummariesFactory.create(
                                                        builder.apiObservableNewModule, provideInternalProductClientProvider,
                                                        provideInternalCategoryClientProvider,
                                                        sessionHandlingCallFactoryProvider, provideStoreInfoProvider));

        this.factoryProvider41 = ProductObservables_ProductListRequestBuilder_Factory_Factory.create(provideGetProductSummariesProvider);

        // Unlike its sibling request providers, getTopCategoriesFactoryProvider is not wrapped in
        // DoubleCheck. Each get() builds a new GetTopCategoriesFactory.
        this.getTopCategoriesFactoryProvider =
                GetTopCategoriesFactory_Factory.create(
                        provideInternalCategoryClientProvider, sessionHandlingCallFactoryProvider,
                                provideStoreInfoProvider);
        this.factoryProvider42 =  ProductObservables_CategoriesRequestBuilder_Factory_Factory.create(getTopCategoriesFactoryProvider);
        this.provideInternalSearchClientProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideInternalSearchClientFactory.create(
                                builder.apiObservableNewModule, provideApiClientFactoryProvider2));
        this.provideGetSuggestionsFactoryProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideGetSuggestionsFactoryFactory.create(
                                builder.apiObservableNewModule, provideInternalSearchClientProvider,
                                sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        this.factoryProvider43 = ProductObservables_SuggestionsRequestBuilder_Factory_Factory.create(provideGetSuggestionsFactoryProvider);
        this.provideGetCategoryKeyForTypeFactoryProvider =
                DoubleCheck.provider(
                        ApiObservableNewModule_ProvideGetCategoryKeyForTypeFactoryFactory.create(
                                builder.apiObservableNewModule, provideInternalCategoryClientProvider,
                                        sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        this.provideESpotByNameFactoryProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideESpotByNameFactoryFactory.create(
                        builder.apiObservableNewModule, provideInternalProductClientProvider,
                                sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
        // The four request builder factories go in by position as details, list, categories and
        // suggestions (factoryProvider40 to factoryProvider43). All four, plus the category key and
        // e-spot providers above, must be assigned before this line.
        this.provideWcsObservablesProvider =
                DoubleCheck.provider(ApiObservableNewModule_ProvideWcsObservablesFactory.create(
                                builder.apiObservableNewModule, factoryProvider40, factoryProvider41, factoryProvider42, factoryProvider43,
                                provideGetCategoryKeyForTypeFactoryProvider, provideESpotByNameFactoryProvider));
        this.factoryProvider44 = ProductDetailsNewFlow_Factory_Factory.create(provideWcsObservablesProvider);
        this.factoryProvider45 = ProductFilteredFlow_Factory_Factory.create(provideWcsObservablesProvider);
        // factoryProvider44 and factoryProvider45 both sit on the DoubleCheck WcsObservables provider,
        // so the details and filtered flows share one WcsObservables instance.
        this.galleryObservableAdapterNewFactoryProvider =
                GalleryObservableAdapterNewFactory_Factory.create(factoryProvider44,
                        factoryProvider45, provideContentItemByKeyFlowFactoryProvider,
                                provideEventFlowProvider, provideOldCountryAppSettingProvider,
                                provideIsTabletProvider);
        this.factoryProvider46 = EipPreviewFlow_Factory_Factory.create(ladObservablesProvider);
    }

    /**
     * Wires the gallery, help, media player, drawer, pre-registration, product list and details,
     * search, size, settings, subcategory, wish list and notification bindings. Each create() call
     * captures whatever the passed fields hold at that moment. A field read before its assignment
     * would hand a null to the factory, so statements can only move while every field they read
     * stays assigned above them.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(Builder builder) {
        // MembersInjectors.noOp() means the built factory gets no field injection after construction;
        // everything it needs comes through the constructor arguments that follow. The two gallery
        // adapter factories and factoryProvider46 are not assigned here and must be set before this
        // call.
        this.factoryProvider47 =
                GalleryPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        galleryObservableAdapterOldFactoryProvider,
                        galleryObservableAdapterNewFactoryProvider,
                        provideBrandProvider,
                        provideGetProductDetailsFlowFactoryProvider,
                        provideAccountAppSettingProvider,
                        factoryProvider46);
        // The injector keeps the provider, not a factory value. factoryProvider47 is unscoped, so each
        // injected fragment receives its own GalleryPresenter.Factory.
        this.galleryFragmentMembersInjector = GalleryFragment_MembersInjector.create(factoryProvider47);
        this.factoryProvider48 =
                HelpCategoryPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.helpCategoryFragmentMembersInjector =
                HelpCategoryFragment_MembersInjector.create(factoryProvider48);
        this.factoryProvider49 =
                HelpPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(factoryProvider49);
        // Help, recommendation and search each have a ClientModule factory class with the same simple
        // name, hence the full package names. The module instance follows the package: clientModule8
        // for help, clientModule9 for recommendation and clientModule10 for search.
        this.provideMrpInternalClientProvider7 =
                com.dranelix.api.client.help.injection.ClientModule_ProvideMrpInternalClientFactory.create(
                        builder.clientModule8, provideApiClientFactoryProvider);
        // Each brand's help client is built from its own internal client plus the session-handling
        // client that all three share.
        this.provideMrpHelpApiClientProvider =
                ClientModule_ProvideMrpHelpApiClientFactory.create(
                        builder.clientModule8,
                        provideMrpInternalClientProvider7,
                        provideSessionHandlingCLientProvider);
        this.provideNapInternalClientProvider7 =
                com.dranelix.api.client.help.injection.ClientModule_ProvideNapInternalClientFactory.create(
                        builder.clientModule8, provideApiClientFactoryProvider);
        this.provideNapHelpApiClientProvider =
                ClientModule_ProvideNapHelpApiClientFactory.create(
                        builder.clientModule8,
                        provideNapInternalClientProvider7,
                        provideSessionHandlingCLientProvider);
        this.provideTonInternalClientProvider7 =
                com.dranelix.api.client.help.injection.ClientModule_ProvideTonInternalClientFactory.create(
                        builder.clientModule8, provideApiClientFactoryProvider);
        this.provideTonHelpApiClientProvider =
                ClientModule_ProvideTonHelpApiClientFactory.create(
                        builder.clientModule8,
                        provideTonInternalClientProvider7,
                        provideSessionHandlingCLientProvider);
        // All three brand clients are handed in. This factory is unscoped, so every get() builds a new
        // ApiClientProvider.
        this.apiClientProvider8 =
                com.dranelix.api.client.help.ApiClientProvider_Factory.create(
                        MembersInjectors.noOp(),
                        provideMrpHelpApiClientProvider,
                        provideNapHelpApiClientProvider,
                        provideTonHelpApiClientProvider);
        // DoubleCheck makes this a single, thread-safe instance per component. The first get() runs
        // the module method with the brand and apiClientProvider8, and later calls return the cached
        // client. A later change behind provideBrandProvider does not rebuild it.
        this.provideHelpApiClientProvider =
                DoubleCheck.provider(
                        ApiClientModule_ProvideHelpApiClientFactory.create(
                                builder.apiClientModule, provideBrandProvider, apiClientProvider8));
        // Cached, so HelpObservables and the HelpPagePresenter factory share one settings object over
        // the one preference store.
        this.provideHelpSectionsAppSettingProvider =
                DoubleCheck.provider(
                        PersistenceModule_ProvideHelpSectionsAppSettingFactory.create(
                                builder.persistenceModule, provideSharedPreferenceStoreProvider));
        // Unscoped. The cached help flow and each ShippingHelpFlow factory get separate
        // HelpObservables instances, though all of them share the cached help client and sections
        // setting. This must stay above both of their assignments.
        this.helpObservablesProvider =
                HelpObservables_Factory.create(
                        provideHelpApiClientProvider,
                        provideOldCountryAppSettingProvider,
                        provideHelpSectionsAppSettingProvider);
        // The flow is cached and keeps the HelpObservables from its first get().
        this.provideHelpFlowProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideHelpFlowFactory.create(builder.flowModule, helpObservablesProvider));
        // Every HelpAdapter factory gets the same cached help flow instance.
        this.factoryProvider50 = HelpAdapter_Factory_Factory.create(provideHelpFlowProvider);
        this.factoryProvider51 =
                HelpMainPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        factoryProvider50);
        this.helpMainFragmentMembersInjector = HelpMainFragment_MembersInjector.create(factoryProvider51);
        // Reads helpObservablesProvider directly, not the cached help flow, so shipping help does not
        // share that flow's state.
        this.factoryProvider52 = ShippingHelpFlow_Factory_Factory.create(helpObservablesProvider);
        this.factoryProvider53 =
                HelpPagePresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideHelpSectionsAppSettingProvider,
                        factoryProvider52,
                        provideOldCountryAppSettingProvider);
        this.helpPageFragmentMembersInjector = HelpPageFragment_MembersInjector.create(factoryProvider53);
        this.factoryProvider54 =
                MediaPlayerPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.mediaPlayerFragmentMembersInjector =
                MediaPlayerFragment_MembersInjector.create(factoryProvider54);
        // The two drawer adapter factories must be assigned before factoryProvider57, which receives
        // both.
        this.factoryProvider55 =
                NavigationDrawerAdapter_Factory_Factory.create(
                        provideBrandProvider,
                        provideAccountAppSettingProvider,
                        provideSaleAppSettingProvider,
                        provideIsTabletProvider);
        this.factoryProvider56 =
                AccountDrawerAdapter_Factory_Factory.create(
                        provideAccountAppSettingProvider, userAppSettingProvider);
        // loginOldObservablesProvider is not assigned in this method and must already be set. The same
        // holds for ladObservablesProvider at the designer and category flows below.
        this.provideGetAccountFlowProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideGetAccountFlowFactory.create(
                                builder.flowModule, loginOldObservablesProvider));
        // Unscoped: each get() yields a new UserFlow.
        this.userFlowProvider = UserFlow_Factory.create(MembersInjectors.noOp(), provideLoginNewObservablesProvider);
        // Arguments are matched only by position. Several share a kind: four state flows and several
        // app settings. Swapping two of the same type would still compile and silently cross the
        // wiring. This call passes 21 arguments in the order the presenter factory's constructor
        // declares them.
        this.factoryProvider57 =
                NavigationDrawerPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        factoryProvider55,
                        factoryProvider56,
                        provideAccountAppSettingProvider,
                        userAppSettingProvider,
                        itemSyncManagerProvider,
                        provideBrandProvider,
                        provideUserSignInStateFlowProvider,
                        userChangedStateFlowProvider,
                        provideCountryChangedStateFlowProvider,
                        languageChangedStateFlowProvider,
                        appContextManagerProvider,
                        provideGetAccountFlowProvider,
                        userFlowProvider,
                        provideReLoginFlowProvider,
                        provideSalesAvailableStateFlowProvider,
                        accountLastSignedAppSettingProvider,
                        provideSessionManagerProvider,
                        sessionAppSettingProvider);
        // Besides the presenter factory, the drawer fragment also receives the environment setting.
        this.navigationDrawerFragmentMembersInjector =
                NavigationDrawerFragment_MembersInjector.create(
                        factoryProvider57, provideEnvironmentAppSettingProvider);
        // Cached, and it shares loginOldObservablesProvider with the get-account flow above.
        this.provideSetDesignerPreferencesFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory.create(
                                builder.flowModule, loginOldObservablesProvider));
        // Cached. It is read again by the search presenter factory further down, so it must stay above
        // that call.
        this.provideDesignerByUrlKeyFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory.create(
                                builder.flowModule, ladObservablesProvider));
        this.factoryProvider58 =
                PreRegistrationPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideSetDesignerPreferencesFlowFactoryProvider,
                        provideDesignerByUrlKeyFlowFactoryProvider,
                        provideAccountAppSettingProvider,
                        provideSessionManagerProvider);
        this.preRegistrationFragmentMembersInjector =
                PreRegistrationFragment_MembersInjector.create(factoryProvider58);
        // These four statements form a chain in which each reads the field set just before it:
        // category manager, then business-logic enhancer, then converter, then request-builder
        // factory. They cannot be reordered. The manager and enhancer are unscoped, so each converter
        // gets its own.
        this.leveledCategoryManagerProvider =
                LeveledCategoryManager_Factory.create(provideLadApiClientProvider);
        this.apiBusinessLogicEnhancerProvider =
                ApiBusinessLogicEnhancer_Factory.create(
                        leveledCategoryManagerProvider, provideBrandProvider);
        this.summariesAndFilterConverterProvider =
                SummariesAndFilterConverter_Factory.create(
                        provideFilterConverterProvider, apiBusinessLogicEnhancerProvider);
        // factoryProvider59 is the single request-builder factory passed to all eight filterable flow
        // factories below.
        this.factoryProvider59 =
                SummariesAndFilterMetadataRequestBuilder_Factory_Factory.create(
                        summariesAndFilterConverterProvider);
        // The six non-recommendation flow factories take an identical argument list: request builder,
        // country, language and summaries-builder factory, in that order.
        this.factoryProvider60 =
                CategoryFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        this.factoryProvider61 =
                CustomListFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        this.factoryProvider62 =
                DesignerFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        this.factoryProvider63 =
                WhatsNewFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        this.factoryProvider64 =
                EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        this.factoryProvider65 =
                PidsFilterableProductSummariesUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider);
        // Unlike help and search, each recommendation client also takes a per-brand client
        // (provideMrpClientProvider, provideNapClientProvider, provideTonClientProvider). Those are
        // not assigned here and must already be set.
        this.provideMrpInternalClientProvider8 =
                com.dranelix.api.client.recommendation.injection.ClientModule_ProvideMrpInternalClientFactory.create(
                        builder.clientModule9, provideApiClientFactoryProvider);
        this.provideMrpRecommendationApiClientProvider =
                ClientModule_ProvideMrpRecommendationApiClientFactory.create(
                        builder.clientModule9,
                        provideMrpInternalClientProvider8,
                        provideMrpClientProvider,
                        provideSessionHandlingCLientProvider);
        this.provideNapInternalClientProvider8 =
                com.dranelix.api.client.recommendation.injection.ClientModule_ProvideNapInternalClientFactory.create(
                        builder.clientModule9, provideApiClientFactoryProvider);
        this.provideNapRecommendationApiClientProvider =
                ClientModule_ProvideNapRecommendationApiClientFactory.create(
                        builder.clientModule9,
                        provideNapInternalClientProvider8,
                        provideNapClientProvider,
                        provideSessionHandlingCLientProvider);
        this.provideTonInternalClientProvider8 =
                com.dranelix.api.client.recommendation.injection.ClientModule_ProvideTonInternalClientFactory.create(
                        builder.clientModule9, provideApiClientFactoryProvider);
        this.provideTonRecommendationApiClientProvider =
                ClientModule_ProvideTonRecommendationApiClientFactory.create(
                        builder.clientModule9,
                        provideTonInternalClientProvider8,
                        provideTonClientProvider,
                        provideSessionHandlingCLientProvider);
        this.apiClientProvider9 =
                com.dranelix.api.client.recommendation.ApiClientProvider_Factory.create(
                        MembersInjectors.noOp(),
                        provideMrpRecommendationApiClientProvider,
                        provideNapRecommendationApiClientProvider,
                        provideTonRecommendationApiClientProvider);
        // The argument order here is apiClientProvider9 before the brand, the reverse of the help
        // client above. It is positional and must match the module method. Cached, like the other
        // module API clients.
        this.provideRecommendationApiClientProvider =
                DoubleCheck.provider(
                        ApiClientModule_ProvideRecommendationApiClientFactory.create(
                                builder.apiClientModule,
                                apiClientProvider9,
                                provideBrandProvider,
                                provideApiClientFactoryProvider));
        // The two recommendation flow factories add the brand and the cached recommendation client to
        // the common four. They must therefore follow the recommendation client's assignment.
        this.factoryProvider66 =
                RecommendationVisualFilterableUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider,
                        provideBrandProvider,
                        provideRecommendationApiClientProvider);
        this.factoryProvider67 =
                RecommendationOutfitFilterableUiFlow_Factory_Factory.create(
                        factoryProvider59,
                        provideOldCountryAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideProductSummariesBuilderInjectionFactoryProvider,
                        provideBrandProvider,
                        provideRecommendationApiClientProvider);
        // Takes the eight flow factories 60 to 67 in fixed positional order, so it must follow all
        // eight. The product details, details tab and product list presenter factories read this
        // field, so it must precede them.
        this.filterableUiFlowFactoryProvider =
                FilterableUiFlowFactory_Factory.create(
                        factoryProvider60,
                        factoryProvider61,
                        factoryProvider62,
                        factoryProvider63,
                        factoryProvider64,
                        factoryProvider65,
                        factoryProvider66,
                        factoryProvider67);
        // 15 positional arguments. The bag and wish-list transaction flow factories and the product
        // details flow factory are assigned before this method runs.
        this.factoryProvider68 =
                ProductDetailsOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideBagTransactionFlowFactoryProvider,
                        provideWishListTransactionFlowFactoryProvider,
                        provideGetProductDetailsFlowFactoryProvider,
                        provideConnectivityFlowProvider,
                        provideImageUrlFactoryProvider,
                        provideBrandProvider,
                        provideAccountAppSettingProvider,
                        provideOldCountryAppSettingProvider,
                        provideUserSignInStateFlowProvider,
                        filterableUiFlowFactoryProvider,
                        provideLanguageOldAppSettingProvider,
                        provideIsTabletProvider,
                        provideSessionManagerProvider);
        this.productDetailsOldFragmentMembersInjector =
                ProductDetailsOldFragment_MembersInjector.create(factoryProvider68);
        // Here the filterable flow factory comes before the exception handler, unlike the other
        // presenter factories. The order follows this presenter's own constructor.
        this.factoryProvider69 =
                ProductDetailsTabPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        filterableUiFlowFactoryProvider,
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.productDetailsTabFragmentMembersInjector =
                ProductDetailsTabFragment_MembersInjector.create(
                        factoryProvider69, provideImageUrlFactoryProvider);
        this.factoryProvider70 =
                ProductListFabOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideSaleAppSettingProvider);
        this.productListFabFragmentMembersInjector =
                ProductListFabFragment_MembersInjector.create(factoryProvider70);
        this.factoryProvider71 =
                ProductListOldAdapter_Factory_Factory.create(
                        provideImageUrlFactoryProvider,
                        provideBrandProvider,
                        provideAccountAppSettingProvider,
                        provideLanguageOldAppSettingProvider);
        this.factoryProvider72 = DesignerByIdFlow_Factory_Factory.create(ladObservablesProvider);
        this.factoryProvider73 = PidsFlow_Factory_Factory.create(ladObservablesProvider);
        // Built from the module alone and cached. Both the product list and wish list presenter
        // factories read it, so they share one state manager and must come after this line.
        this.provideStateManagerProvider =
                DoubleCheck.provider(
                        AppOverridableModule_ProvideStateManagerFactory.create(builder.appOverridableModule));
        // Needs factoryProvider71, 72 and 73, the state manager and the filterable flow factory, all
        // assigned above.
        this.factoryProvider74 =
                ProductListOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        factoryProvider71,
                        provideConnectivityFlowProvider,
                        filterableUiFlowFactoryProvider,
                        provideImageUrlFactoryProvider,
                        factoryProvider72,
                        provideContentItemByKeyFlowFactoryProvider,
                        factoryProvider73,
                        provideAccountAppSettingProvider,
                        provideSaleAppSettingProvider,
                        provideUserSignInStateFlowProvider,
                        provideStateManagerProvider);
        this.productListOldFragmentMembersInjector =
                ProductListOldFragment_MembersInjector.create(provideIsTabletProvider, factoryProvider74);
        // factoryProvider31 is assigned before this method runs.
        this.salesCategoriesFragmentMembersInjector =
                SalesCategoriesFragment_MembersInjector.create(factoryProvider31);
        // Cached. The auto-suggest adapter factory and the search presenter factory read and write the
        // same history setting object.
        this.provideSearchHistoryAppSettingProvider =
                DoubleCheck.provider(
                        PersistenceModule_ProvideSearchHistoryAppSettingFactory.create(
                                builder.persistenceModule, provideSharedPreferenceStoreProvider));
        this.provideMrpInternalClientProvider9 =
                com.dranelix.api.client.search.injection.ClientModule_ProvideMrpInternalClientFactory.create(
                        builder.clientModule10, provideApiClientFactoryProvider);
        this.provideMrpSearchApiClientProvider =
                ClientModule_ProvideMrpSearchApiClientFactory.create(
                        builder.clientModule10,
                        provideMrpInternalClientProvider9,
                        provideSessionHandlingCLientProvider);
        this.provideNapInternalClientProvider9 =
                com.dranelix.api.client.search.injection.ClientModule_ProvideNapInternalClientFactory.create(
                        builder.clientModule10, provideApiClientFactoryProvider);
        this.provideNapSearchApiClientProvider =
                ClientModule_ProvideNapSearchApiClientFactory.create(
                        builder.clientModule10,
                        provideNapInternalClientProvider9,
                        provideSessionHandlingCLientProvider);
        this.provideTonInternalClientProvider9 =
                com.dranelix.api.client.search.injection.ClientModule_ProvideTonInternalClientFactory.create(
                        builder.clientModule10, provideApiClientFactoryProvider);
        this.provideTonSearchApiClientProvider =
                ClientModule_ProvideTonSearchApiClientFactory.create(
                        builder.clientModule10,
                        provideTonInternalClientProvider9,
                        provideSessionHandlingCLientProvider);
        this.apiClientProvider10 =
                com.dranelix.api.client.search.ApiClientProvider_Factory.create(
                        MembersInjectors.noOp(),
                        provideMrpSearchApiClientProvider,
                        provideNapSearchApiClientProvider,
                        provideTonSearchApiClientProvider);
        // Unlike help, the search module method also takes the API client factory and the
        // session-handling client. The order is positional.
        this.provideSearchApiClientProvider =
                DoubleCheck.provider(
                        ApiClientModule_ProvideSearchApiClientFactory.create(
                                builder.apiClientModule,
                                provideBrandProvider,
                                apiClientProvider10,
                                provideApiClientFactoryProvider,
                                provideSessionHandlingCLientProvider));
        // Unscoped. Each of the two cached search flow factories below captures its own
        // SearchObservables from its single get().
        this.searchObservablesProvider =
                SearchObservables_Factory.create(
                        provideSearchApiClientProvider,
                        provideLanguageOldAppSettingProvider,
                        provideOldCountryAppSettingProvider);
        this.provideSearchAutoSuggestFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory.create(
                                builder.flowModule, searchObservablesProvider));
        this.provideSearchPidsFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideSearchPidsFlowFactoryFactory.create(
                                builder.flowModule, searchObservablesProvider));
        this.provideCategoryByUrlKeyFlowFactoryProvider =
                DoubleCheck.provider(
                        FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory.create(
                                builder.flowModule, ladObservablesProvider));
        // Must precede factoryProvider76, which receives it.
        this.factoryProvider75 = SearchAutoSuggestOldAdapter_Factory_Factory.create(provideImageUrlFactoryProvider, provideSearchHistoryAppSettingProvider);
        // The designer-by-url-key flow factory here is the same cached instance the pre-registration
        // presenter factory receives.
        this.factoryProvider76 =
                SearchOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideSearchHistoryAppSettingProvider,
                        provideSearchAutoSuggestFlowFactoryProvider,
                        provideSearchPidsFlowFactoryProvider,
                        provideDesignerByUrlKeyFlowFactoryProvider,
                        provideCategoryByUrlKeyFlowFactoryProvider,
                        factoryProvider75,
                        provideDesignersFlowProvider);
        this.searchOldFragmentMembersInjector = SearchOldFragment_MembersInjector.create(factoryProvider76);
        // Cached. It is passed straight to the size help fragment injector as well as to its presenter
        // factory.
        this.provideSizeUnitAppSettingProvider =
                DoubleCheck.provider(
                        PersistenceModule_ProvideSizeUnitAppSettingFactory.create(
                                builder.persistenceModule, provideSharedPreferenceStoreProvider));
        this.factoryProvider77 =
                SizeHelpPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.sizeHelpFragmentMembersInjector =
                SizeHelpFragment_MembersInjector.create(
                        provideSizeUnitAppSettingProvider, factoryProvider77);
        this.factoryProvider78 =
                SizeChartPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider);
        this.sizeChartFragmentMembersInjector = SizeChartFragment_MembersInjector.create(factoryProvider78);
        this.factoryProvider79 =
                SettingsPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideOldCountryAppSettingProvider,
                        provideCountryNewAppSettingProvider,
                        provideApproxPriceAppSettingProvider,
                        provideEnvironmentAppSettingProvider,
                        provideCountryChangedStateFlowProvider,
                        languageChangedStateFlowProvider);
        this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(factoryProvider79);
        this.factoryProvider80 =
                SubCategoriesOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        provideCategoriesFlowProvider);
        this.subCategoriesOldFragmentMembersInjector =
                SubCategoriesOldFragment_MembersInjector.create(factoryProvider80);
        // This injector receives only two settings and no presenter factory.
        this.userConsentFragmentMembersInjector =
                UserConsentFragment_MembersInjector.create(
                        userAppSettingProvider, provideAccountAppSettingProvider);
        // Unscoped. Each WishListOldAdapter.Factory gets a new sync flow over
        // wishListOldObservablesProvider, which is assigned before this method runs.
        this.wishListSyncLoginOptionalFlowProvider =
                WishListSyncLoginOptionalFlow_Factory.create(
                        MembersInjectors.noOp(), wishListOldObservablesProvider);
        this.factoryProvider81 =
                WishListOldAdapter_Factory_Factory.create(
                        wishListSyncLoginOptionalFlowProvider,
                        provideWishListTransactionFlowFactoryProvider,
                        provideBagTransactionFlowFactoryProvider,
                        provideAccountAppSettingProvider,
                        provideSessionManagerProvider,
                        provideImageUrlFactoryProvider);
        // Must follow factoryProvider81 and the state manager, both of which it receives.
        this.factoryProvider82 =
                WishListOldPresenter_Factory_Factory.create(
                        MembersInjectors.noOp(),
                        provideUncaughtExceptionHandlerProvider,
                        provideConnectivityFlowProvider,
                        factoryProvider81,
                        provideSessionManagerProvider,
                        accountLastSignedAppSettingProvider,
                        provideUserSignInStateFlowProvider,
                        provideStateManagerProvider,
                        provideImageUrlFactoryProvider,
                        provideBrandProvider);
        this.wishListOldFragmentMembersInjector =
                WishListOldFragment_MembersInjector.create(
                        factoryProvider82, provideOldCountryAppSettingProvider);
        // NotificationUtils gets four settings injected into its members. None of them is built until
        // injectMembers() runs.
        this.notificationUtilsMembersInjector =
                NotificationUtils_MembersInjector.create(
                        provideNotificationPreferenceAppSettingProvider,
                        provideLanguageOldAppSettingProvider,
                        provideOldCountryAppSettingProvider,
                        provideAccountAppSettingProvider);
    }

    /**
     * Fills one slice of the graph. Order matters: each create() call receives the current value of
     * every field passed to it, so a provider field must be assigned before any statement that
     * passes it. Reassigning the field afterwards does not reach factories already built. Every
     * field read here but not assigned here must already be set before this method runs.
     */
    private void initialize6(final Builder builder) {
        this.dateUtilsMembersInjector = DateUtils_MembersInjector.create(this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider);
        // Scoped with DoubleCheck, so AnalyticsUtils and any other consumer share one notification
        // utils instance. It must be assigned here, before the AnalyticsUtils injector on the next
        // line captures it.
        this.provideNotificationUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideNotificationUtilsFactory.create(builder.utilsModule));
        // bagTotalPriceAppSettingProvider is read, not assigned, in this method, so it must already be
        // set when this runs.
        this.analyticsUtilsMembersInjector = AnalyticsUtils_MembersInjector.create(this.provideIsTabletProvider, this.provideOldCountryAppSettingProvider, this.provideConnectivityManagerProvider, this.provideSessionManagerProvider, this.provideLanguageOldAppSettingProvider, this.provideBrandProvider, this.provideAccountAppSettingProvider, this.bagTotalPriceAppSettingProvider, this.provideBasketProvider, this.provideBagTransactionDaoProvider, this.provideNotificationUtilsProvider);
        // Assigned before LegacyApiUtils_MembersInjector on the next line, which captures it. The
        // DoubleCheck wrapper gives every reader the same setting object over the shared preference
        // store.
        this.provideLegacyApiAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLegacyApiAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.legacyApiUtilsMembersInjector = LegacyApiUtils_MembersInjector.create(this.provideLegacyApiAppSettingProvider, this.provideAppSessionStoreProvider, this.provideSessionManagerProvider);
        this.loggingUtilsMembersInjector = LoggingUtils_MembersInjector.create(this.provideHttpLoggingAppSettingProvider);
        // Assigned before the CountryUtils injector below, which is its reader in this method.
        this.provideServiceMessagesStateAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideServiceMessagesStateAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.countryUtilsMembersInjector = CountryUtils_MembersInjector.create(this.provideLocaleAppSettingProvider, this.provideAppSessionStoreProvider, this.provideLanguageOldAppSettingProvider, this.provideLanguageNewAppSettingProvider, this.provideOldCountryAppSettingProvider, this.provideCountryNewAppSettingProvider, this.provideServiceMessagesStateAppSettingProvider, this.provideBrandProvider, this.provideCountryDao$app_napReleaseProvider, this.provideDebugConfigurationAppSettingProvider);
        // This one is not scoped. BagUtils and BagPriceStateFlow each get their own BagPriceAppSetting
        // instance from it, and both instances sit on the same key-value store. noOp() means the new
        // object gets no field injection after construction.
        this.bagPriceAppSettingProvider = BagPriceAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
        // Scoped, so BagUtils and AbandonedBagNotificationService read and write through one shared
        // last-modified setting instance. It must be assigned before both injectors that capture it.
        this.provideBagLastModifiedAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideBagLastModifiedAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.bagUtilsMembersInjector = BagUtils_MembersInjector.create(this.provideBagCountAppSettingProvider, this.bagPriceAppSettingProvider, this.provideBagLastModifiedAppSettingProvider);
        // Assigned ahead of the AbandonedBagNotificationService injector, its reader in this method.
        this.provideAbbaNotificationTimeAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
        this.abandonedBagNotificationServiceMembersInjector = AbandonedBagNotificationService_MembersInjector.create(this.itemSyncManagerProvider, this.provideImageUrlFactoryProvider, this.provideBagLastModifiedAppSettingProvider, this.provideBagCountAppSettingProvider, this.provideAbbaNotificationTimeAppSettingProvider, this.userAppSettingProvider, this.provideAccountAppSettingProvider, this.getBagFactoryProvider, this.provideLanguageOldAppSettingProvider, this.provideLanguageNewAppSettingProvider);
        // Assigned early because two later presenter factories capture it: ProductDetailsNewPresenter
        // and BagDrawerNewPresenter. Moving it below them would hand them a stale field value.
        // bagNewObservablesProvider must already be set.
        this.factoryProvider83 = BagTransactionNewFlow_Factory_Factory.create(this.bagNewObservablesProvider);
        // One scoped wish-list client, shared by the all-items request, the primary-list provider and
        // the add and remove factories that follow.
        this.provideInternalWishListClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalWishListClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
        this.provideGetAllWishListsItemsProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetAllWishListsItemsFactory.create(builder.apiObservableNewModule, this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideStoreInfoProvider));
        // Must come after provideGetAllWishListsItemsProvider, whose value it captures.
        this.factoryProvider84 = WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory.create(this.provideGetAllWishListsItemsProvider);
        this.providePrimaryWishListProvider = DoubleCheck.provider(ApiObservableNewModule_ProvidePrimaryWishListFactory.create(builder.apiObservableNewModule, this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider));
        // Unscoped, so a new AddToPrimaryWishListFactory is built on each get(), while the client it
        // wraps stays the scoped one.
        this.addToPrimaryWishListFactoryProvider = AddToPrimaryWishListFactory_Factory.create(this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.removeFromPrimaryWishListFactoryProvider = RemoveFromPrimaryWishListFactory_Factory.create(this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        // Unscoped as well. Each get() builds a new WishListNewObservables, but its four parts come
        // from the providers above, and two of those are scoped and therefore shared. All four must be
        // assigned before this line.
        this.wishListNewObservablesProvider = WishListNewObservables_Factory.create(this.factoryProvider84, this.providePrimaryWishListProvider, this.addToPrimaryWishListFactoryProvider, this.removeFromPrimaryWishListFactoryProvider);
        // Captured later by both ProductDetailsNewPresenter and BagDrawerNewPresenter.
        this.factoryProvider85 = WishListTransactionNewFlow_Factory_Factory.create(this.wishListNewObservablesProvider);
        this.factoryProvider86 = GetProductRecommendationsFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
        // Scoped country repository factory. ProductDetailsNewPresenter, BagDrawerNewPresenter and
        // CheckoutPresenter all receive this same provider.
        this.provideCountryRepositoryFactoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountryRepositoryFactoryFactory.create(builder.repositoryModule, this.provideCountryDao$app_napReleaseProvider, this.getCountriesRunnableProvider, this.provideCountryNewAppSettingProvider));
        // Every provider here must already be assigned. factoryProvider44 and the other fields not set
        // in this method come from earlier setup.
        this.factoryProvider87 = ProductDetailsNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.userChangedStateFlowProvider, this.factoryProvider44, this.factoryProvider83, this.factoryProvider85, this.factoryProvider86, this.provideCurrencyRateRepositoryProvider, this.provideApproxPriceAppSettingProvider, this.provideAppSessionStoreProvider, this.provideCountryRepositoryFactoryProvider, this.provideLanguageNewAppSettingProvider, this.provideCountryNewAppSettingProvider, this.provideEnvironmentAppSettingProvider, this.provideIsTabletProvider);
        // Reads the field without "this." and still gets the value just assigned on the line above.
        this.productDetailsNewFragmentMembersInjector = ProductDetailsNewFragment_MembersInjector.create(factoryProvider87);
        // Must precede AccountDetailsPresenter's factory, which captures it.
        this.factoryProvider88 = UpdateAccountDetailsFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
        this.updateUserDetailsFactoryProvider = UpdateUserDetailsFactory_Factory.create(this.provideInternalUserClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        // updateUserDetailsFactoryProvider is unscoped, so each get() yields a new
        // UpdateUserDetailsFactory.
        this.factoryProvider89 = AccountDetailsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.getAccountDetailsFlowProvider, this.factoryProvider88, this.updateUserDetailsFactoryProvider, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider);
        this.accountDetailsFragmentMembersInjector = AccountDetailsFragment_MembersInjector.create(factoryProvider89);
        this.factoryProvider90 = AccountRemoveAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
        // The addresses flow is scoped, so every AddressBookPresenter created through
        // factoryProvider91 shares one flow instance.
        this.provideAccountGetAddressesFlowProvider = DoubleCheck.provider(FlowModule_ProvideAccountGetAddressesFlowFactory.create(builder.flowModule, this.accountObservablesProvider));
        this.factoryProvider91 = AddressBookPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider90, this.provideAccountGetAddressesFlowProvider);
        this.addressBookFragmentMembersInjector = AddressBookFragment_MembersInjector.create(factoryProvider91);
        // factoryProvider92 and factoryProvider93 must both exist before the address edit presenter
        // factory captures them.
        this.factoryProvider92 = AccountAddAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider93 = AccountUpdateAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider94 = AddressEditDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider92, this.factoryProvider93, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider, this.userAppSettingProvider);
        // Also takes countryOldObservablesProvider and the old language setting, which are assigned
        // outside this method.
        this.addressEditDialogFragmentMembersInjector = AddressEditDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, this.factoryProvider94, this.countryOldObservablesProvider);
        // factoryProvider95 is shared. Both BagDrawerNewPresenter and CheckoutPresenter capture it, so
        // it has to come before both.
        this.factoryProvider95 = BagOrderMessagesFlow_Factory_Factory.create(this.bagNewObservablesProvider);
        // BagPriceStateFlow gets a separate BagPriceAppSetting from the unscoped provider, not the
        // instance BagUtils holds.
        this.bagPriceStateFlowProvider = BagPriceStateFlow_Factory.create(MembersInjectors.noOp(), this.provideSharedPreferenceChangeObservableProvider, this.bagPriceAppSettingProvider);
        this.countryChangedNewStateFlowProvider = CountryChangedNewStateFlow_Factory.create(MembersInjectors.noOp(), this.provideSharedPreferenceChangeObservableProvider, this.provideCountryNewAppSettingProvider);
        // factoryProvider96 and factoryProvider97 must be set before the bag drawer presenter factory
        // captures them.
        this.factoryProvider96 = SetPromotionFlow_Factory_Factory.create(this.bagNewObservablesProvider);
        this.factoryProvider97 = DeletePromotionFlow_Factory_Factory.create(this.bagNewObservablesProvider);
        // Gathers bag, wish-list, promotion and state-flow providers. Every argument has to be
        // assigned above this line.
        this.factoryProvider98 = BagDrawerNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideLanguageNewAppSettingProvider, this.factoryProvider95, this.factoryProvider83, this.bagPriceStateFlowProvider, this.factoryProvider85, this.languageChangedStateFlowProvider, this.countryChangedNewStateFlowProvider, this.userChangedStateFlowProvider, this.factoryProvider96, this.factoryProvider97, this.provideCountryRepositoryFactoryProvider);
        // The bag count setting is read outside this method and must already be set.
        this.bagDrawerNewFragmentMembersInjector = BagDrawerNewFragment_MembersInjector.create(factoryProvider98, this.provideBagCountAppSettingProvider);
        // Shipping-method and shipping-info factories are unscoped. They share the bag client and
        // session providers assigned elsewhere.
        this.getShippingMethodsFactoryProvider = GetShippingMethodsFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.factoryProvider99 = ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory.create(this.getShippingMethodsFactoryProvider);
        this.updateShippingInfoFactoryProvider = UpdateShippingInfoFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
        this.factoryProvider100 = ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory.create(this.updateShippingInfoFactoryProvider);
        // Needs factoryProvider99 and factoryProvider100 first. ShippingInfoObservables itself is
        // unscoped, so each flow factory below gets a new one on each get().
        this.shippingInfoObservablesProvider = ShippingInfoObservables_Factory.create(this.factoryProvider99, this.factoryProvider100);
        this.factoryProvider101 = UpdateShippingAddressFlow_Factory_Factory.create(this.shippingInfoObservablesProvider);
        this.factoryProvider102 = UpdateShippingMethodFlow_Factory_Factory.create(this.shippingInfoObservablesProvider);
        this.factoryProvider103 = AddPaymentMethodFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider104 = UpdatePaymentMethodFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider105 = GetCheckoutFlow_Factory_Factory.create(this.accountObservablesProvider);
        // Depends on the bag order messages flow and the shipping and payment flow factories above.
        // Their order among themselves does not matter, but all must precede this line.
        this.factoryProvider106 = CheckoutPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider95, this.factoryProvider101, this.factoryProvider102, this.factoryProvider103, this.factoryProvider104, this.factoryProvider105, this.provideCountryNewAppSettingProvider, this.provideLanguageNewAppSettingProvider, this.provideCountryRepositoryFactoryProvider, this.userChangedStateFlowProvider);
        this.checkoutFragmentMembersInjector = CheckoutFragment_MembersInjector.create(factoryProvider106);
        // Unscoped, with noOp() member injection, so each CheckoutAddressesPresenter built through
        // factoryProvider107 can receive its own BagNewFlow.
        this.bagNewFlowProvider = BagNewFlow_Factory.create(MembersInjectors.noOp(), this.bagNewObservablesProvider);
        this.factoryProvider107 = CheckoutAddressesPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.bagNewFlowProvider, this.provideCountryNewAppSettingProvider);
        this.checkoutAddressesFragmentMembersInjector = CheckoutAddressesFragment_MembersInjector.create(factoryProvider107);
        this.factoryProvider108 = CheckoutItemsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
        this.checkoutItemsFragmentMembersInjector = CheckoutItemsFragment_MembersInjector.create(factoryProvider108);
        // The core media client, env info, content-by-page factory, event observables and events flow
        // form a chain of scoped providers. Each one captures the one before it, so this order must
        // hold.
        this.provideInternalCoreMediaClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCoreMediaClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
        // Scoped, so the env info is built once per component from the language setting and tablet
        // flag providers.
        this.provideEnvInfoProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideEnvInfoFactory.create(builder.apiObservableNewModule, this.provideLanguageNewAppSettingProvider, this.provideIsTabletProvider));
        this.provideGetContentByPageFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetContentByPageFactoryFactory.create(builder.apiObservableNewModule, this.provideInternalCoreMediaClientProvider, this.provideStoreInfoProvider, this.provideEnvInfoProvider));
        // provideGetCategoryKeyForTypeFactoryProvider is assigned outside this method and must already
        // exist.
        this.provideEventNewObservablesProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideEventNewObservablesFactory.create(builder.apiObservableNewModule, this.provideGetContentByPageFactoryProvider, this.provideGetCategoryKeyForTypeFactoryProvider));
        this.provideEventsNewFlowProvider = DoubleCheck.provider(FlowModule_ProvideEventsNewFlowFactory.create(builder.flowModule, this.provideEventNewObservablesProvider));
        this.factoryProvider109 = EventNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideCountryNewAppSettingProvider, this.provideEnvironmentAppSettingProvider, this.provideEventsNewFlowProvider);
        this.eventNewFragmentMembersInjector = EventNewFragment_MembersInjector.create(factoryProvider109);
        this.factoryProvider110 = FabFilterDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
        // The language setting comes first and the presenter factory second. That order matches the
        // injector's parameter order, so swapping two arguments of compatible type would go unnoticed
        // by the compiler.
        this.fabFilterDialogFragmentMembersInjector = FabFilterDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider110);
        this.factoryProvider111 = LoginNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
        this.factoryProvider112 = LoginNewDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider111);
        // provideBrandProvider is read without "this.". It is the same field and must already be set.
        this.loginNewDialogFragmentMembersInjector = LoginNewDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider112, provideBrandProvider);
        this.factoryProvider113 = AddCardToWalletFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider114 = AddCardToCheckoutFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider115 = UpdateCardFlow_Factory_Factory.create(this.accountObservablesProvider);
        // The wallet flow, checkout flow and update card flow factories must exist before this
        // presenter factory captures them.
        this.factoryProvider116 = CardEditDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider113, this.factoryProvider114, this.factoryProvider115, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider);
        this.cardEditDialogFragmentMembersInjector = CardEditDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider116);
        // Unlike the addresses flow above, this flow provider is not wrapped in DoubleCheck, so every
        // get() asks the module for a wallet flow.
        this.provideGetWalletFlowProvider = FlowModule_ProvideGetWalletFlowFactory.create(builder.flowModule, this.accountObservablesProvider);
        this.factoryProvider117 = RemoveCardFlow_Factory_Factory.create(this.accountObservablesProvider);
        this.factoryProvider118 = WalletPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideGetWalletFlowProvider, this.factoryProvider117);
        this.walletFragmentMembersInjector = WalletFragment_MembersInjector.create(factoryProvider118);
        this.factoryProvider119 = PaymentMethodsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
        this.paymentMethodsFragmentMembersInjector = PaymentMethodsFragment_MembersInjector.create(factoryProvider119);
        // Captures provideWcsObservablesProvider, which is also used by the recommendations and
        // suggestions flows.
        this.factoryProvider120 = ProductListFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
        this.factoryProvider121 = ProductListNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider120, this.provideStateManagerProvider);
        this.productListNewFragmentMembersInjector = ProductListNewFragment_MembersInjector.create(this.provideIsTabletProvider, factoryProvider121);
        this.factoryProvider122 = RegisterNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
        this.factoryProvider123 = GdprSchemaNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
        // provideBrandProvider is read without "this.". It is the same field.
        this.factoryProvider124 = RegisterDialogNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider122, this.factoryProvider123, provideBrandProvider, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider, this.provideLanguageNewAppSettingProvider);
        this.registerNewDialogFragmentMembersInjector = RegisterNewDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider124);
        this.factoryProvider125 = GetSuggestionsFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
        // Unscoped, so the suggestion adapter factory and the search presenter each get their own
        // history setting object, both backed by the same key-value store.
        this.searchSuggestionHistoryAppSettingProvider = SearchSuggestionHistoryAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
        this.factoryProvider126 = SearchSuggestionAdapter_Factory_Factory.create(this.searchSuggestionHistoryAppSettingProvider);
        // factoryProvider125, factoryProvider126 and the history setting provider must be assigned
        // before this line.
        this.factoryProvider127 = SearchNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider125, this.factoryProvider126, this.searchSuggestionHistoryAppSettingProvider, this.provideDesignerRepositoryProvider);
        this.searchNewFragmentMembersInjector = SearchNewFragment_MembersInjector.create(factoryProvider127);
        this.factoryProvider128 = ShippingMethodsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
        this.shippingMethodsFragmentMembersInjector = ShippingMethodsFragment_MembersInjector.create(factoryProvider128);
        this.factoryProvider129 = SubCategoriesNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
    }

    /**
     * Builds one batch of bindings from providers assigned earlier. Each create() call captures the
     * Provider references it is given at that moment, so a field that is still null here stays null
     * inside the binding, and injection fails later rather than here. builder.apiObservableNewModule
     * and builder.flowModule must already be set when this runs.
     */
    private void initialize7(final Builder builder) {
        this.subCategoriesNewFragmentMembersInjector = SubCategoriesNewFragment_MembersInjector.create(factoryProvider129);
        // The presenter factories get MembersInjectors.noOp(), so nothing is field-injected into the
        // factory object itself; all of its dependencies come through the constructor providers listed
        // after it.
        this.factoryProvider130 = WebViewPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, userChangedStateFlowProvider, wcsCookieManagerProvider, provideBagCountAppSettingProvider, bagPriceAppSettingProvider, bagNewFlowProvider);
        this.webViewFragmentMembersInjector = WebViewFragment_MembersInjector.create(factoryProvider130);
        // Assigned before factoryProvider131 because the wish list presenter factory captures this
        // provider. Swapping the two lines would pass a null provider.
        this.wishListSyncNewFlowProvider = WishListSyncNewFlow_Factory.create(MembersInjectors.noOp(), wishListNewObservablesProvider);
        // factoryProvider85 and factoryProvider83 are assigned outside this method and must already be
        // non-null when it runs.
        this.factoryProvider131 = WishListNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, userChangedStateFlowProvider, wishListSyncNewFlowProvider, factoryProvider85, factoryProvider83, provideStateManagerProvider);
        this.wishListNewFragmentMembersInjector = WishListNewFragment_MembersInjector.create(factoryProvider131);
        // Unscoped, so each get() builds a new GetOrderHistoryFactory. The order history and order
        // details factories share the account client, call factory, store info and session store
        // providers.
        this.getOrderHistoryFactoryProvider = GetOrderHistoryFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        this.getOrderDetailsFactoryProvider = GetOrderDetailsFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
        // DoubleCheck memoizes the first result, so one OrdersObservables instance is shared by the
        // orders flow and every order details flow. Both order factory providers must be assigned
        // above this line, since this binding captures them.
        this.provideOrdersObservablesProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideOrdersObservablesFactory.create(builder.apiObservableNewModule, getOrderHistoryFactoryProvider, getOrderDetailsFactoryProvider));
        // Unscoped, so each OrdersPresenter.Factory that asks for a flow gets a new OrdersFlow. All of
        // those flows share the single OrdersObservables above.
        this.provideMyOrdersFlowProvider = FlowModule_ProvideMyOrdersFlowFactory.create(builder.flowModule, provideOrdersObservablesProvider);
        // Orders and order details presenters both read the country from the new country setting, not
        // the old one.
        this.factoryProvider132 = OrdersPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideMyOrdersFlowProvider, provideCountryNewAppSettingProvider);
        this.ordersFragmentMembersInjector = OrdersFragment_MembersInjector.create(factoryProvider132);
        // Captures the same scoped observables provider as the orders flow, so the order list and
        // order details share one OrdersObservables instance.
        this.factoryProvider133 = OrderDetailsFlow_Factory_Factory.create(provideOrdersObservablesProvider);
        this.factoryProvider134 = OrderDetailsPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider133, provideCountryNewAppSettingProvider);
        this.orderDetailsFragmentMembersInjector = OrderDetailsFragment_MembersInjector.create(factoryProvider134);
        // The migration presenter gets both the new and the old country setting, together with the
        // countries repository.
        this.factoryProvider135 = CountryMigrationDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideCountriesRepositoryProvider, provideCountryNewAppSettingProvider, provideOldCountryAppSettingProvider, provideStoreInfoProvider);
        // The dialog fragments below all take the old language setting as their first dependency, even
        // where their presenter reads the new language setting, as the Naptcha and language presenters
        // do.
        this.countryMigrationDialogFragmentMembersInjector = CountryMigrationDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider135);
        // factoryProvider20 and factoryProvider21 are the get and verify flow factories, and they are
        // assigned outside this method.
        this.factoryProvider136 = NaptchaDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider20, factoryProvider21, provideLanguageNewAppSettingProvider);
        this.naptchaDialogFragmentMembersInjector = NaptchaDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider136);
        // Reads countries from both the CountryDao and the CountriesRepository, alongside the new
        // language and country settings.
        this.factoryProvider137 = LanguageDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideLanguageNewAppSettingProvider, provideCountryNewAppSettingProvider, provideCountryDao$app_napReleaseProvider, provideCountriesRepositoryProvider);
        this.languageDialogFragmentMembersInjector = LanguageDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider137);
        // The consent dialog presenter depends on the session store, context manager, item sync
        // manager and smart lock setting, but not on any consent factory.
        this.factoryProvider138 = UserConsentDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideAppSessionStoreProvider, appContextManagerProvider, itemSyncManagerProvider, provideEnableSmartLockAppSettingProvider);
        this.userConsentDialogFragmentMembersInjector = UserConsentDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider138);
        // The notification presenters take only the exception handler and connectivity flow.
        this.factoryProvider139 = NotificationOnBoardingPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider);
        this.notificationOnBoardingFragmentMembersInjector = NotificationOnBoardingFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider139);
        this.factoryProvider140 = NotificationSettingsPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider);
        this.notificationSettingsFragmentMembersInjector = NotificationSettingsFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider140);
        // The view model injectors share networkLiveDataProvider; only the designer view model also
        // takes a repository.
        this.designerViewModelMembersInjector = DesignerViewModel_MembersInjector.create(networkLiveDataProvider, provideDesignerRepositoryProvider);
        this.categoriesViewModelMembersInjector = CategoriesViewModel_MembersInjector.create(networkLiveDataProvider);
        this.categoriesLiveDataMembersInjector = CategoriesLiveData_MembersInjector.create(getTopCategoriesFactoryProvider, provideGetProductSummariesProvider);
        // Get and set user consents are memoized, one instance each per component. The new-user set
        // and check factories below are not memoized, so GdprProvider gets a new instance of those on
        // each injection.
        this.provideGetUserConsentsFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory.create(builder.apiObservableNewModule, provideInternalConsentsClientProvider));
        this.provideSetUserConsentsFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory.create(builder.apiObservableNewModule, provideInternalConsentsClientProvider));
        // Both unscoped consent factories are built from the same consents client as the memoized
        // ones.
        this.setNewUserConsentsFactoryProvider = SetNewUserConsentsFactory_Factory.create(provideInternalConsentsClientProvider);
        this.checkUserConsentsFactoryProvider = CheckUserConsentsFactory_Factory.create(provideInternalConsentsClientProvider);
        // Every consent-related provider it takes must be assigned above this line. That includes
        // provideGetSchemaFactoryProvider, which is assigned outside this method.
        this.gdprProviderMembersInjector = GdprProvider_MembersInjector.create(provideGetSchemaFactoryProvider, provideGetUserConsentsFactoryProvider, provideSetUserConsentsFactoryProvider, setNewUserConsentsFactoryProvider, checkUserConsentsFactoryProvider, provideStoreInfoProvider, provideOldCountryAppSettingProvider, provideBrandProvider, provideAccountAppSettingProvider);
        // Web pages build from store info, the new country setting, the environment and the locale.
        // The language settings are not passed here.
        this.webPageNewTypeMembersInjector = WebPageNewType_MembersInjector.create(provideStoreInfoProvider, provideCountryNewAppSettingProvider, provideEnvironmentAppSettingProvider, provideLocaleAppSettingProvider);
        // LanguageUtils gets both the old and new language settings plus the LanguageDao.
        this.languageUtilsMembersInjector = LanguageUtils_MembersInjector.create(provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageDao$app_napReleaseProvider);
    }

    @Override
    public void inject(LandingFragment landingFragment) {
        landingFragmentMembersInjector.injectMembers(landingFragment);
    }

    @Override
    public void inject(ArticleWebViewFragment articleWebViewFragment) {
        articleWebViewFragmentMembersInjector.injectMembers(articleWebViewFragment);
    }

    @Override
    public void inject(PorterFilterFragment porterFilterFragment) {
        porterFilterFragmentMembersInjector.injectMembers(porterFilterFragment);
    }

    @Override
    public void inject(PorterLandingFragment porterLandingFragment) {
        porterLandingFragmentMembersInjector.injectMembers(porterLandingFragment);
    }

    /**
     * Live data and view model types use the same per-type forwarding as the screens, so their
     * injected fields are filled only when this overload is called on them.
     */
    @Override
    public void inject(SectionsLiveData sectionsLiveData) {
        sectionsLiveDataMembersInjector.injectMembers(sectionsLiveData);
    }

    @Override
    public void inject(StoriesLiveData storiesLiveData) {
        storiesLiveDataMembersInjector.injectMembers(storiesLiveData);
    }

    @Override
    public void inject(PidLiveData pidLiveData) {
        pidLiveDataMembersInjector.injectMembers(pidLiveData);
    }

    @Override
    public void inject(PorterLandingViewModel porterLandingViewModel) {
        porterLandingViewModelMembersInjector.injectMembers(porterLandingViewModel);
    }

    @Override
    public void inject(PorterArticleWebPage porterArticleWebPage) {
        porterArticleWebPageMembersInjector.injectMembers(porterArticleWebPage);
    }

    @Override
    public void inject(NapApplication napApplication) {
        // The no-op injector sets nothing, so after this call no field of NapApplication has been
        // filled by this component. Anything it needs has to be obtained some other way.
        MembersInjectors.noOp().injectMembers(napApplication);
    }

    /**
     * Java picks the overload from the static type at the call site. An activity passed as
     * BaseActionBarActivity gets only the members known for that type, so a subclass with injected
     * fields of its own needs its own overload and must be passed with its own type.
     */
    @Override
    public void inject(BaseActionBarActivity baseActionBarActivity) {
        baseActionBarActivityMembersInjector.injectMembers(baseActionBarActivity);
    }

    /**
     * Same rule as BaseActionBarActivity: a subclass passed with this static type gets only this
     * type's members.
     */
    @Override
    public void inject(BaseLandingActivity baseLandingActivity) {
        baseLandingActivityMembersInjector.injectMembers(baseLandingActivity);
    }

    /**
     * Same rule as BaseActionBarActivity: a subclass passed with this static type gets only this
     * type's members.
     */
    @Override
    public void inject(BaseShoppingActivity baseShoppingActivity) {
        baseShoppingActivityMembersInjector.injectMembers(baseShoppingActivity);
    }

    @Override
    public void inject(BootstrapActivity bootstrapActivity) {
        bootstrapActivityMembersInjector.injectMembers(bootstrapActivity);
    }

    @Override
    public void inject(BlockingActivity blockingActivity) {
        blockingActivityMembersInjector.injectMembers(blockingActivity);
    }

    @Override
    public void inject(FullScreenGalleryActivity fullScreenGalleryActivity) {
        fullScreenGalleryActivityMembersInjector.injectMembers(fullScreenGalleryActivity);
    }

    @Override
    public void inject(FullScreenNewGalleryActivity fullScreenNewGalleryActivity) {
        fullScreenNewGalleryActivityMembersInjector.injectMembers(fullScreenNewGalleryActivity);
    }

    @Override
    public void inject(MediaPlayerActivity mediaPlayerActivity) {
        mediaPlayerActivityMembersInjector.injectMembers(mediaPlayerActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    @Override
    public void inject(WebViewNewActivity webViewNewActivity) {
        webViewNewActivityMembersInjector.injectMembers(webViewNewActivity);
    }

    @Override
    public void inject(UserConsentActivity userConsentActivity) {
        userConsentActivityMembersInjector.injectMembers(userConsentActivity);
    }

    @Override
    public void inject(
            PasswordRecoveryDialogFragment passwordRecoveryDialogFragment) {
        passwordRecoveryDialogFragmentMembersInjector.injectMembers(passwordRecoveryDialogFragment);
    }

    @Override
    public void inject(
            ChangeApproxPriceDefaultDialogFragment changeApproxPriceDefaultDialogFragment) {
        changeApproxPriceDefaultDialogFragmentMembersInjector.injectMembers(changeApproxPriceDefaultDialogFragment);
    }

    /**
     * The old, new and order-return country dialogs share a parameter name. Only the parameter type
     * selects the injector, so each type needs its own field and overload.
     */
    @Override
    public void inject(ChangeCountryOldDialogFragment changeCountryDialogFragment) {
        changeCountryOldDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
    }

    /**
     * The parameter type, not the name, decides that the new-dialog injector is used here.
     */
    @Override
    public void inject(ChangeCountryNewDialogFragment changeCountryDialogFragment) {
        changeCountryNewDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
    }

    @Override
    public void inject(LanguageOldDialogFragment languageOldDialogFragment) {
        languageOldDialogFragmentMembersInjector.injectMembers(languageOldDialogFragment);
    }

    @Override
    public void inject(ConfirmRemoveDialogFragment confirmRemoveDialogFragment) {
        confirmRemoveDialogFragmentMembersInjector.injectMembers(confirmRemoveDialogFragment);
    }

    @Override
    public void inject(
            DeviceLanguageChangedDialogFragment deviceLanguageChangedDialogFragment) {
        deviceLanguageChangedDialogFragmentMembersInjector.injectMembers(deviceLanguageChangedDialogFragment);
    }

    @Override
    public void inject(GuestCheckoutDialogFragment guestCheckoutDialogFragment) {
        guestCheckoutDialogFragmentMembersInjector.injectMembers(guestCheckoutDialogFragment);
    }

    /**
     * The parameter name drops "Old". The declared type still routes this call to the legacy login
     * injector.
     */
    @Override
    public void inject(LoginOldDialogFragment loginDialogFragment) {
        loginOldDialogFragmentMembersInjector.injectMembers(loginDialogFragment);
    }

    @Override
    public void inject(
            NotificationSettingsDialogFragment notificationSettingsDialogFragment) {
        notificationSettingsDialogFragmentMembersInjector.injectMembers(notificationSettingsDialogFragment);
    }

    @Override
    public void inject(RegisterOldDialogFragment registerDialogFragment) {
        registerOldDialogFragmentMembersInjector.injectMembers(registerDialogFragment);
    }

    @Override
    public void inject(ReLoginOldDialogFragment reLoginDialogFragment) {
        reLoginOldDialogFragmentMembersInjector.injectMembers(reLoginDialogFragment);
    }

    @Override
    public void inject(UserDetailsOldDialogFragment userDetailsDialogFragment) {
        userDetailsOldDialogFragmentMembersInjector.injectMembers(userDetailsDialogFragment);
    }

    @Override
    public void inject(
            ChangeCountryToOrderReturnDialogFragment changeCountryDialogFragment) {
        // The parameter name matches the other country dialogs, but this overload uses the
        // order-return injector.
        changeCountryToOrderReturnDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
    }

    @Override
    public void inject(CvvDialogFragment cvvDialogFragment) {
        cvvDialogFragmentMembersInjector.injectMembers(cvvDialogFragment);
    }

    @Override
    public void inject(EnvironmentDialogFragment environmentDialogFragment) {
        environmentDialogFragmentMembersInjector.injectMembers(environmentDialogFragment);
    }

    @Override
    public void inject(AppSetupViewPagerFragment appSetupViewPagerFragment) {
        // As with NapApplication, the no-op injector leaves every field of this fragment as it was.
        MembersInjectors.noOp().injectMembers(appSetupViewPagerFragment);
    }

    /**
     * The parameter name drops "Old". The legacy bag drawer injector is the one used.
     */
    @Override
    public void inject(BagDrawerOldFragment bagDrawerFragment) {
        bagDrawerOldFragmentMembersInjector.injectMembers(bagDrawerFragment);
    }

    @Override
    public void inject(BlockingFragment blockingFragment) {
        blockingFragmentMembersInjector.injectMembers(blockingFragment);
    }

    /**
     * The parameter name drops "Old". The legacy categories injector is the one used.
     */
    @Override
    public void inject(CategoriesOldFragment categoriesFragment) {
        categoriesOldFragmentMembersInjector.injectMembers(categoriesFragment);
    }

    @Override
    public void inject(CustomWebViewFragment customWebViewFragment) {
        customWebViewFragmentMembersInjector.injectMembers(customWebViewFragment);
    }

    /**
     * The parameter name drops "Old". The legacy designer injector is the one used.
     */
    @Override
    public void inject(DesignerOldFragment designerFragment) {
        designerOldFragmentMembersInjector.injectMembers(designerFragment);
    }

    @Override
    public void inject(EventFragment eventFragment) {
        eventFragmentMembersInjector.injectMembers(eventFragment);
    }

    @Override
    public void inject(ExpandedDrawerFragment expandedDrawerFragment) {
        expandedDrawerFragmentMembersInjector.injectMembers(expandedDrawerFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
        feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
    }

    @Override
    public void inject(GalleryFragment galleryFragment) {
        galleryFragmentMembersInjector.injectMembers(galleryFragment);
    }

    @Override
    public void inject(HelpCategoryFragment helpCategoryFragment) {
        helpCategoryFragmentMembersInjector.injectMembers(helpCategoryFragment);
    }

    @Override
    public void inject(HelpFragment helpFragment) {
        helpFragmentMembersInjector.injectMembers(helpFragment);
    }

    /**
     * The parameter name matches the HelpFragment overload. The HelpMainFragment type decides that
     * the main-help injector runs.
     */
    @Override
    public void inject(HelpMainFragment helpFragment) {
        helpMainFragmentMembersInjector.injectMembers(helpFragment);
    }

    @Override
    public void inject(HelpPageFragment helpPageFragment) {
        helpPageFragmentMembersInjector.injectMembers(helpPageFragment);
    }

    @Override
    public void inject(MediaPlayerFragment mediaPlayerFragment) {
        mediaPlayerFragmentMembersInjector.injectMembers(mediaPlayerFragment);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
        navigationDrawerFragmentMembersInjector.injectMembers(navigationDrawerFragment);
    }

    @Override
    public void inject(PreRegistrationFragment preRegistrationFragment) {
        preRegistrationFragmentMembersInjector.injectMembers(preRegistrationFragment);
    }

    @Override
    public void inject(ProductDetailsOldFragment productDetailsFragment) {
        productDetailsOldFragmentMembersInjector.injectMembers(productDetailsFragment);
    }

    /**
     * The legacy product details tab fragment has its own injector, separate from the one used for
     * ProductDetailsNewFragment. The two are distinct types and neither fills the other's members.
     */
    @Override
    public void inject(ProductDetailsTabFragment productDetailsTabFragment) {
        productDetailsTabFragmentMembersInjector.injectMembers(productDetailsTabFragment);
    }

    @Override
    public void inject(ProductListFabFragment productListFabFragment) {
        productListFabFragmentMembersInjector.injectMembers(productListFabFragment);
    }

    /**
     * The parameter is named for the general product list, but the declared type is
     * ProductListOldFragment, so only that type's injector runs here. ProductListNewFragment goes
     * through its own overload further down.
     */
    @Override
    public void inject(ProductListOldFragment productListFragment) {
        productListOldFragmentMembersInjector.injectMembers(productListFragment);
    }

    @Override
    public void inject(SalesCategoriesFragment salesCategoriesFragment) {
        salesCategoriesFragmentMembersInjector.injectMembers(salesCategoriesFragment);
    }

    @Override
    public void inject(SearchOldFragment searchOldFragment) {
        searchOldFragmentMembersInjector.injectMembers(searchOldFragment);
    }

    @Override
    public void inject(SizeHelpFragment sizeHelpFragment) {
        sizeHelpFragmentMembersInjector.injectMembers(sizeHelpFragment);
    }

    @Override
    public void inject(SizeChartFragment sizeChartFragment) {
        sizeChartFragmentMembersInjector.injectMembers(sizeChartFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        settingsFragmentMembersInjector.injectMembers(settingsFragment);
    }

    /**
     * Old and new subcategory fragments are separate types with separate injectors, so the overload
     * reached depends on the argument's declared type.
     */
    @Override
    public void inject(SubCategoriesOldFragment subCategoriesFragment) {
        subCategoriesOldFragmentMembersInjector.injectMembers(subCategoriesFragment);
    }

    @Override
    public void inject(UserConsentFragment userConsentFragment) {
        userConsentFragmentMembersInjector.injectMembers(userConsentFragment);
    }

    @Override
    public void inject(WishListOldFragment wishListFragment) {
        wishListOldFragmentMembersInjector.injectMembers(wishListFragment);
    }

    /**
     * The no-op injector leaves the presenter unchanged, because this type has no members to fill;
     * keeping the overload lets callers invoke inject the same way for every type. If injectable
     * members are added to this presenter, this call must move to a real injector or those members
     * stay unset.
     */
    @Override
    public void inject(CustomWebViewPresenter customWebViewPresenter) {
        MembersInjectors.<CustomWebViewPresenter>noOp().injectMembers(customWebViewPresenter);
    }

    /**
     * Same no-op arrangement for the legacy categories presenter; nothing on the instance is
     * assigned.
     */
    @Override
    public void inject(CategoriesOldPresenter categoriesPresenter) {
        MembersInjectors.<CategoriesOldPresenter>noOp().injectMembers(categoriesPresenter);
    }

    /**
     * Same no-op arrangement for the legacy product details presenter.
     */
    @Override
    public void inject(ProductDetailsOldPresenter productDetailsPresenter) {
        MembersInjectors.<ProductDetailsOldPresenter>noOp().injectMembers(productDetailsPresenter);
    }

    /**
     * Utility classes are injected like fragments: the instance is created elsewhere and passed in,
     * and inject has to run before it uses any injected member.
     */
    @Override
    public void inject(NotificationUtils notificationUtils) {
        notificationUtilsMembersInjector.injectMembers(notificationUtils);
    }

    @Override
    public void inject(DateUtils dateUtils) {
        dateUtilsMembersInjector.injectMembers(dateUtils);
    }

    @Override
    public void inject(AnalyticsUtils analyticsUtils) {
        analyticsUtilsMembersInjector.injectMembers(analyticsUtils);
    }

    @Override
    public void inject(LegacyApiUtils legacyApiUtils) {
        legacyApiUtilsMembersInjector.injectMembers(legacyApiUtils);
    }

    @Override
    public void inject(LoggingUtils loggingUtils) {
        loggingUtilsMembersInjector.injectMembers(loggingUtils);
    }

    @Override
    public void inject(CountryUtils countryUtils) {
        countryUtilsMembersInjector.injectMembers(countryUtils);
    }

    @Override
    public void inject(BagUtils bagUtils) {
        bagUtilsMembersInjector.injectMembers(bagUtils);
    }

    /**
     * The notification service is filled by its own injector, while AbandonedBagManager below gets a
     * no-op. The two share a package but not their injection.
     */
    @Override
    public void inject(AbandonedBagNotificationService abandonedBagNotificationService) {
        abandonedBagNotificationServiceMembersInjector.injectMembers(abandonedBagNotificationService);
    }

    /**
     * No-op: the manager is accepted, but nothing on it is assigned.
     */
    @Override
    public void inject(AbandonedBagManager abandonedBagManager) {
        MembersInjectors.<AbandonedBagManager>noOp().injectMembers(abandonedBagManager);
    }

    @Override
    public void inject(ProductDetailsNewFragment productDetailsFragment) {
        productDetailsNewFragmentMembersInjector.injectMembers(productDetailsFragment);
    }

    @Override
    public void inject(AccountDetailsFragment accountDetailsFragment) {
        accountDetailsFragmentMembersInjector.injectMembers(accountDetailsFragment);
    }

    @Override
    public void inject(AddressBookFragment addressBookFragment) {
        addressBookFragmentMembersInjector.injectMembers(addressBookFragment);
    }

    @Override
    public void inject(AddressEditDialogFragment accountAddressFragment) {
        addressEditDialogFragmentMembersInjector.injectMembers(accountAddressFragment);
    }

    @Override
    public void inject(BagDrawerNewFragment bagDrawerNewFragment) {
        bagDrawerNewFragmentMembersInjector.injectMembers(bagDrawerNewFragment);
    }

    /**
     * CategoriesNewFragment goes to a no-op injector, so calling inject on it assigns nothing.
     * SalesCategoriesFragment and SubCategoriesNewFragment, by contrast, have real injectors.
     */
    @Override
    public void inject(CategoriesNewFragment categoriesFragment) {
        MembersInjectors.<CategoriesNewFragment>noOp().injectMembers(categoriesFragment);
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
        checkoutFragmentMembersInjector.injectMembers(checkoutFragment);
    }

    @Override
    public void inject(CheckoutAddressesFragment checkoutAddressesFragment) {
        checkoutAddressesFragmentMembersInjector.injectMembers(checkoutAddressesFragment);
    }

    @Override
    public void inject(CheckoutItemsFragment checkoutItemsFragment) {
        checkoutItemsFragmentMembersInjector.injectMembers(checkoutItemsFragment);
    }

    /**
     * Same no-op for DesignerNewFragment, whereas DesignerViewModel further down has a real
     * injector.
     */
    @Override
    public void inject(DesignerNewFragment designerNewFragment) {
        MembersInjectors.<DesignerNewFragment>noOp().injectMembers(designerNewFragment);
    }

    @Override
    public void inject(EventNewFragment eventNewFragment) {
        eventNewFragmentMembersInjector.injectMembers(eventNewFragment);
    }

    @Override
    public void inject(FabFilterDialogFragment fabFilterDialogFragment) {
        fabFilterDialogFragmentMembersInjector.injectMembers(fabFilterDialogFragment);
    }

    @Override
    public void inject(LoginNewDialogFragment loginNewDialogFragment) {
        loginNewDialogFragmentMembersInjector.injectMembers(loginNewDialogFragment);
    }

    @Override
    public void inject(CardEditDialogFragment cardEditDialogFragment) {
        cardEditDialogFragmentMembersInjector.injectMembers(cardEditDialogFragment);
    }

    @Override
    public void inject(WalletFragment walletFragment) {
        walletFragmentMembersInjector.injectMembers(walletFragment);
    }

    /**
     * The argument is named for credit cards, but its type is PaymentMethodsFragment, and that
     * type's injector is the one used.
     */
    @Override
    public void inject(PaymentMethodsFragment creditCardsFragment) {
        paymentMethodsFragmentMembersInjector.injectMembers(creditCardsFragment);
    }

    @Override
    public void inject(ProductListNewFragment productListFragment) {
        productListNewFragmentMembersInjector.injectMembers(productListFragment);
    }

    @Override
    public void inject(RegisterNewDialogFragment registerNewDialogFragment) {
        registerNewDialogFragmentMembersInjector.injectMembers(registerNewDialogFragment);
    }

    @Override
    public void inject(SearchNewFragment searchNewFragment) {
        searchNewFragmentMembersInjector.injectMembers(searchNewFragment);
    }

    @Override
    public void inject(ShippingMethodsFragment shippingMethodsFragment) {
        shippingMethodsFragmentMembersInjector.injectMembers(shippingMethodsFragment);
    }

    @Override
    public void inject(SubCategoriesNewFragment subCategoriesFragment) {
        subCategoriesNewFragmentMembersInjector.injectMembers(subCategoriesFragment);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
        webViewFragmentMembersInjector.injectMembers(webViewFragment);
    }

    @Override
    public void inject(WishListNewFragment wishListNewFragment) {
        wishListNewFragmentMembersInjector.injectMembers(wishListNewFragment);
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
        ordersFragmentMembersInjector.injectMembers(ordersFragment);
    }

    @Override
    public void inject(OrderDetailsFragment orderDetailsFragment) {
        orderDetailsFragmentMembersInjector.injectMembers(orderDetailsFragment);
    }

    @Override
    public void inject(CountryMigrationDialogFragment countryMigrationDialogFragment) {
        countryMigrationDialogFragmentMembersInjector.injectMembers(countryMigrationDialogFragment);
    }

    @Override
    public void inject(NaptchaDialogFragment naptchaDialogFragment) {
        naptchaDialogFragmentMembersInjector.injectMembers(naptchaDialogFragment);
    }

    @Override
    public void inject(LanguageDialogFragment languageDialogFragment) {
        languageDialogFragmentMembersInjector.injectMembers(languageDialogFragment);
    }

    @Override
    public void inject(UserConsentDialogFragment userConsentDialogFragment) {
        userConsentDialogFragmentMembersInjector.injectMembers(userConsentDialogFragment);
    }

    @Override
    public void inject(NotificationOnBoardingFragment notificationOnBoardingFragment) {
        notificationOnBoardingFragmentMembersInjector.injectMembers(notificationOnBoardingFragment);
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        notificationSettingsFragmentMembersInjector.injectMembers(notificationSettingsFragment);
    }

    /**
     * No-op for the new categories presenter, matching the legacy one above. CategoriesViewModel and
     * CategoriesLiveData below do receive members.
     */
    @Override
    public void inject(CategoriesNewPresenter categoriesPresenter) {
        MembersInjectors.<CategoriesNewPresenter>noOp().injectMembers(categoriesPresenter);
    }

    /**
     * View model and live data instances are filled after construction, so inject must run before
     * they read any injected member.
     */
    @Override
    public void inject(DesignerViewModel designerViewModel) {
        designerViewModelMembersInjector.injectMembers(designerViewModel);
    }

    @Override
    public void inject(CategoriesViewModel categoriesViewModel) {
        categoriesViewModelMembersInjector.injectMembers(categoriesViewModel);
    }

    @Override
    public void inject(CategoriesLiveData categoriesLiveData) {
        categoriesLiveDataMembersInjector.injectMembers(categoriesLiveData);
    }

    @Override
    public void inject(GdprProvider gdprProvider) {
        gdprProviderMembersInjector.injectMembers(gdprProvider);
    }

    @Override
    public void inject(WebPageNewType targetNew) {
        // The injector field must already be assigned when this runs. If it is still null, the call
        // throws NullPointerException instead of injecting anything.
        webPageNewTypeMembersInjector.injectMembers(targetNew);
    }

    @Override
    public void inject(CustomWebViewNewClient targetNew) {
        // The no-op injector leaves the target unchanged. The method is kept only so the component
        // interface is satisfied for this type.
        MembersInjectors.<CustomWebViewNewClient>noOp().injectMembers(targetNew);
    }

    @Override
    public void inject(LanguageUtils targetNew) {
        // Same rule as the WebPageNewType overload: the field must be non-null by the time this is
        // called.
        languageUtilsMembersInjector.injectMembers(targetNew);
    }

    /**
     * Collects one instance per module before build. Every setter rejects null and returns the
     * builder for chaining. Calling a setter twice replaces the earlier module, so the last call
     * wins.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private AppObservableModule appObservableModule;

        private ApiObservableNewModule apiObservableNewModule;

        private FlowModule flowModule;

        private AppOverridableModule appOverridableModule;

        private PersistenceModule persistenceModule;

        private CoreModule coreModule;

        private ClientModule clientModule;

        private ApiClientModule apiClientModule;

        private com.dranelix.api.client.lad.injection.ClientModule clientModule2;

        private FlavourPresenterModule flavourPresenterModule;

        private com.dranelix.api.client.bag.injection.ClientModule clientModule3;

        private DaoModule daoModule;

        private OrmLiteModule ormLiteModule;

        private com.dranelix.api.client.wishlist.injection.ClientModule clientModule4;

        private FlavourApiObservableNewModule flavourApiObservableNewModule;

        private com.dranelix.api.client.country.injection.ClientModule clientModule5;

        private com.dranelix.api.client.login.injection.ClientModule clientModule6;

        private NapApplicationModule napApplicationModule;

        private RoomModule roomModule;

        private RepositoryModule repositoryModule;

        private com.dranelix.api.client.event.injection.ClientModule clientModule7;

        private FlavourAdapterModule flavourAdapterModule;

        private com.dranelix.api.client.help.injection.ClientModule clientModule8;

        private com.dranelix.api.client.recommendation.injection.ClientModule clientModule9;

        private com.dranelix.api.client.search.injection.ClientModule clientModule10;

        private UtilsModule utilsModule;

        /**
         * The constructor is private, so only code inside DaggerNapApplicationComponent can create a
         * builder.
         */
        private Builder() {
        }

        /**
         * On return every module field is non-null. The builder is not reset afterwards, so a second
         * build call sees the same module fields.
         */
        public NapApplicationComponent build() {
            // A default is created only when no module was set. A module passed through a setter is
            // never replaced here.
            if (applicationModule == null) {
                applicationModule = new ApplicationModule();
            }
            if (appObservableModule == null) {
                appObservableModule = new AppObservableModule();
            }
            if (flowModule == null) {
                flowModule = new FlowModule();
            }
            if (appOverridableModule == null) {
                appOverridableModule = new AppOverridableModule();
            }
            if (persistenceModule == null) {
                persistenceModule = new PersistenceModule();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            if (apiObservableNewModule == null) {
                apiObservableNewModule = new ApiObservableNewModule();
            }
            if (clientModule == null) {
                clientModule = new ClientModule();
            }
            if (apiClientModule == null) {
                apiClientModule = new ApiClientModule();
            }
            if (clientModule2 == null) {
                clientModule2 = new com.dranelix.api.client.lad.injection.ClientModule();
            }
            if (flavourPresenterModule == null) {
                flavourPresenterModule = new FlavourPresenterModule();
            }
            if (clientModule3 == null) {
                clientModule3 = new com.dranelix.api.client.bag.injection.ClientModule();
            }
            if (daoModule == null) {
                daoModule = new DaoModule();
            }
            if (ormLiteModule == null) {
                ormLiteModule = new OrmLiteModule();
            }
            if (clientModule4 == null) {
                clientModule4 = new com.dranelix.api.client.wishlist.injection.ClientModule();
            }
            if (flavourApiObservableNewModule == null) {
                flavourApiObservableNewModule = new FlavourApiObservableNewModule();
            }
            if (clientModule5 == null) {
                clientModule5 = new com.dranelix.api.client.country.injection.ClientModule();
            }
            if (clientModule6 == null) {
                clientModule6 = new com.dranelix.api.client.login.injection.ClientModule();
            }
            // The application module has no default and must be supplied by the caller
            if (napApplicationModule == null) {
                // Defaults assigned above stay on the builder even when this throws. Setting the module
                // and calling build again keeps them and only fills the fields that are still empty.
                throw new IllegalStateException(NapApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (roomModule == null) {
                roomModule = new RoomModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            if (clientModule7 == null) {
                clientModule7 = new com.dranelix.api.client.event.injection.ClientModule();
            }
            if (flavourAdapterModule == null) {
                flavourAdapterModule = new FlavourAdapterModule();
            }
            if (clientModule8 == null) {
                clientModule8 = new com.dranelix.api.client.help.injection.ClientModule();
            }
            if (clientModule9 == null) {
                clientModule9 = new com.dranelix.api.client.recommendation.injection.ClientModule();
            }
            if (clientModule10 == null) {
                clientModule10 = new com.dranelix.api.client.search.injection.ClientModule();
            }
            if (utilsModule == null) {
                utilsModule = new UtilsModule();
            }
            // The builder itself is handed over rather than copies of its fields. That is why every
            // field has to be filled before this line.
            return new DaggerNapApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull throws NullPointerException on null. Passing null therefore cannot clear a
            // module back to its default; that happens only by never calling the setter.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder appObservableModule(AppObservableModule appObservableModule) {
            this.appObservableModule = Preconditions.checkNotNull(appObservableModule);
            return this;
        }

        public Builder apiObservableNewModule(ApiObservableNewModule apiObservableNewModule) {
            this.apiObservableNewModule = Preconditions.checkNotNull(apiObservableNewModule);
            return this;
        }

        public Builder flowModule(FlowModule flowModule) {
            this.flowModule = Preconditions.checkNotNull(flowModule);
            return this;
        }

        public Builder appOverridableModule(AppOverridableModule appOverridableModule) {
            this.appOverridableModule = Preconditions.checkNotNull(appOverridableModule);
            return this;
        }

        public Builder persistenceModule(PersistenceModule persistenceModule) {
            this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
            return this;
        }

        public Builder coreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * The clientModule overloads differ only by the parameter's package. Each stores into its own
         * field, and the numeric suffix on those fields follows declaration order, not package. A bare
         * null literal does not compile here because it matches every overload.
         */
        public Builder clientModule(ClientModule clientModule) {
            this.clientModule = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder apiClientModule(ApiClientModule apiClientModule) {
            this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
            return this;
        }

        /**
         * This overload fills clientModule2, not clientModule. Keep the field-to-package pairing
         * intact when adding or reordering overloads.
         */
        public Builder clientModule(com.dranelix.api.client.lad.injection.ClientModule clientModule) {
            this.clientModule2 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder flavourPresenterModule(FlavourPresenterModule flavourPresenterModule) {
            this.flavourPresenterModule = Preconditions.checkNotNull(flavourPresenterModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.bag.injection.ClientModule clientModule) {
            this.clientModule3 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder daoModule(DaoModule daoModule) {
            this.daoModule = Preconditions.checkNotNull(daoModule);
            return this;
        }

        public Builder ormLiteModule(OrmLiteModule ormLiteModule) {
            this.ormLiteModule = Preconditions.checkNotNull(ormLiteModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.wishlist.injection.ClientModule clientModule) {
            this.clientModule4 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder flavourApiObservableNewModule(
                FlavourApiObservableNewModule flavourApiObservableNewModule) {
            this.flavourApiObservableNewModule = Preconditions.checkNotNull(flavourApiObservableNewModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.country.injection.ClientModule clientModule) {
            this.clientModule5 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.login.injection.ClientModule clientModule) {
            this.clientModule6 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder napApplicationModule(NapApplicationModule napApplicationModule) {
            this.napApplicationModule = Preconditions.checkNotNull(napApplicationModule);
            return this;
        }

        public Builder roomModule(RoomModule roomModule) {
            this.roomModule = Preconditions.checkNotNull(roomModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.event.injection.ClientModule clientModule) {
            this.clientModule7 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder flavourAdapterModule(FlavourAdapterModule flavourAdapterModule) {
            this.flavourAdapterModule = Preconditions.checkNotNull(flavourAdapterModule);
            return this;
        }

        /** This module is not used by the component; the argument is only null-checked. */
        @Deprecated
        public Builder flavourFlowModule(FlavourFlowModule flavourFlowModule) {
            Preconditions.checkNotNull(flavourFlowModule);
            return this;
        }

        /** This module is not used by the component; the argument is only null-checked. */
        @Deprecated
        public Builder hackModule(HackModule hackModule) {
            Preconditions.checkNotNull(hackModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.help.injection.ClientModule clientModule) {
            this.clientModule8 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder clientModule(
                com.dranelix.api.client.recommendation.injection.ClientModule clientModule) {
            this.clientModule9 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder clientModule(com.dranelix.api.client.search.injection.ClientModule clientModule) {
            this.clientModule10 = Preconditions.checkNotNull(clientModule);
            return this;
        }

        /** This module is not used by the component; the argument is only null-checked. */
        @Deprecated
        public Builder clientModule(com.dranelix.api.client.journal.injection.ClientModule clientModule) {
            // The journal module is null-checked and then dropped, so nothing set here reaches the built
            // component.
            Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder utilsModule(UtilsModule utilsModule) {
            this.utilsModule = Preconditions.checkNotNull(utilsModule);
            return this;
        }
    }
}
