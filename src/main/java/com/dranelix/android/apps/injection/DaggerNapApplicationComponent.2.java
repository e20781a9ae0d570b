package com.dranelix.android.apps.injection;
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
import com.dranelix.android.apps.utils.NotificationUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.content.client.InternalClient;
import com.dranelix.api.client.core.exception.json.JsonErrorParser;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;
import com.dranelix.api.client.event.client.EventApiClient;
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
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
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

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one javax.inject.Provider per binding this component exposes. Every field is private and
 * non-final, so each starts as null and must be assigned before its get() is called. Several types
 * appear more than once here. The compiler cannot tell those same-typed fields apart, so wiring
 * one in place of another builds cleanly and fails only at run time.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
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

  private Provider<OrdersObservables> provideOrdersObservablesProvider;

  private Provider<EventsNewObservables> provideEventNewObservablesProvider;

  private Provider<EventAdapter.Factory> provideEventItemAdapterFactoryProvider;

  private Provider<NotificationUtils> provideNotificationUtilsProvider;
}
