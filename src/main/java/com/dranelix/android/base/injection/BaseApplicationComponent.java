/*
 * Declares the contract of an application-wide injection component: a few getters hand out
 * settings, session, messaging and cache objects, a long run of inject overloads accepts
 * activities, fragments, live-data holders, presenters, view models, repositories and utility
 * classes that were built elsewhere, and plus overloads each take a feature module and return a
 * matching subcomponent. The interface holds no state or logic; everything it supplies comes from
 * its implementation, and it also inherits every method of FlavourApplicationDependencies. Callers
 * reach the right inject or plus method only through Java overload resolution on the argument's
 * compile-time type. Adding, renaming or retyping an overload here therefore changes which call
 * sites compile.
 */
package com.dranelix.android.base.injection;

import com.dranelix.android.apps.utils.functioncalls.TrackEventFCall;
import com.dranelix.android.apps.utils.functioncalls.TrackPageFCall;
import com.dranelix.android.base.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.base.modularisation.debug.ui.DebugFragment;
import com.dranelix.android.base.ui.account.fragment.AccountFragment;
import com.dranelix.android.base.ui.activity.BootstrapActivity;
import com.dranelix.android.base.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.base.ui.activity.SearchActivity;
import com.dranelix.android.base.ui.activity.UserConsentActivity;
import com.dranelix.android.base.ui.activity.WebViewNewActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.injection.FlavourApplicationDependencies;
import com.dranelix.android.base.ui.approxprice.fragment.ApproxPriceFragment;
import com.dranelix.android.base.ui.debug.DebugTrackerLoggersActivity;
import com.dranelix.android.base.ui.designer.fragment.DesignerFragment;
import com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment;
import com.dranelix.android.base.ui.fragment.account.AccountCombinedFragment;
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment;
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment;
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment;
import com.dranelix.android.base.ui.fragment.account.RegisterAndLoginFragment;
import com.dranelix.android.base.ui.fragment.account.ReservationsFragment;
import com.dranelix.android.base.ui.fragment.categories.CategoriesFragment;
import com.dranelix.android.base.ui.fragment.categories.legacy.CategoriesSaleOldFragment;
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment;
import com.dranelix.android.base.ui.fragment.changecountry.injection.ChangeCountryConfirmationModule;
import com.dranelix.android.base.ui.fragment.changecountry.injection.ChangeCountryConfirmationSubComponent;
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment;
import com.dranelix.android.base.ui.fragment.changecountry.legacy.injection.ChangeCountryLegacyConfirmationModule;
import com.dranelix.android.base.ui.fragment.changecountry.legacy.injection.ChangeCountryLegacyConfirmationSubComponent;
import com.dranelix.android.base.ui.fragment.checkout.CardFormGpsFragment;
import com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutAddressesFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutItemsFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment;
import com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment;
import com.dranelix.android.base.ui.fragment.checkout.ShippingMethodsFragment;
import com.dranelix.android.base.ui.fragment.dialog.CMFutureDateDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.CvvDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.DeviceLanguageChangedNewDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.UserConsentDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.DeviceLanguageChangedOldDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.base.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.base.ui.fragment.emailpreferences.EmailPreferencesFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.base.ui.fragment.migration.UserRedirectFragment;
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment;
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderDialogFragment;
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderFragment;
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderItemFragment;
import com.dranelix.android.base.ui.fragment.privacysettings.PrivacySettingsFragment;
import com.dranelix.android.base.ui.fragment.product_details.LegacySkuSelectorFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment;
import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.base.ui.fragment.product_details.refactor.injection.ProductDetailsModule;
import com.dranelix.android.base.ui.fragment.product_details.refactor.injection.ProductDetailsSubComponent;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.search.SearchNewFragment;
import com.dranelix.android.base.ui.fragment.search.SearchOldFragment;
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment;
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.base.ui.fragment.termsandconditions.UserConsentFragment;
import com.dranelix.android.base.ui.fragment.webview.injection.CustomWebViewModule;
import com.dranelix.android.base.ui.fragment.webview.injection.CustomWebViewSubComponent;
import com.dranelix.android.base.ui.fragment.webview.injection.WebViewModule;
import com.dranelix.android.base.ui.fragment.webview.injection.WebViewSubComponent;
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment;
import com.dranelix.android.base.ui.fragment.wish_list.WishListPagingFragment;
import com.dranelix.android.base.ui.fragment.wish_list.form.WishListFormDialogFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.fragment.wish_list.selector.WishListMultipleSelectorFragment;
import com.dranelix.android.base.ui.fragment.wish_list.shareprivate.WishListSharePrivateDialogFragment;
import com.dranelix.android.base.ui.livedata.CoreMediaLiveData;
import com.dranelix.android.base.ui.livedata.FastRegisteredUserLiveData;
import com.dranelix.android.base.ui.livedata.GdprSchemaLiveData;
import com.dranelix.android.base.ui.livedata.GuestCheckoutLiveData;
import com.dranelix.android.base.ui.livedata.LoginLiveData;
import com.dranelix.android.base.ui.livedata.NaptchaLiveData;
import com.dranelix.android.base.ui.livedata.RegisterLiveData;
import com.dranelix.android.base.ui.livedata.UpdateUserDetailsLiveData;
import com.dranelix.android.base.ui.livedata.account.CreditHistoryLiveData;
import com.dranelix.android.base.ui.livedata.account.GetAddressesLiveData;
import com.dranelix.android.base.ui.livedata.account.GetUserDetailsLiveData;
import com.dranelix.android.base.ui.livedata.account.ReservationsLiveData;
import com.dranelix.android.base.ui.livedata.wallet.RemoveCardFromWalletLiveData;
import com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData;
import com.dranelix.android.base.ui.livedata.bag.BagLiveData;
import com.dranelix.android.base.ui.livedata.bag.OrderCalculateLiveData;
import com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData;
import com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData;
import com.dranelix.android.base.ui.livedata.checkout.AddPromotionLiveData;
import com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData;
import com.dranelix.android.base.ui.livedata.checkout.DeletePromotionLiveData;
import com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData;
import com.dranelix.android.base.ui.livedata.checkout.PackagingInformationLiveData;
import com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData;
import com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData;
import com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData;
import com.dranelix.android.base.ui.livedata.events.EventsLiveData;
import com.dranelix.android.base.ui.livedata.gdpr.GdprPageLiveData;
import com.dranelix.android.base.ui.livedata.gdpr.UserSubscriptionsLiveData;
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryRecentLiveData;
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryRepository;
import com.dranelix.android.base.ui.livedata.product_details.ProductDetailsLiveData;
import com.dranelix.android.base.ui.livedata.product_details.RecommendationsLiveData;
import com.dranelix.android.base.ui.livedata.product_details.SizeChartLiveData;
import com.dranelix.android.base.ui.livedata.products.FacetsLiveData;
import com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData;
import com.dranelix.android.base.ui.livedata.wallet.AddCardToWalletLiveData;
import com.dranelix.android.base.ui.livedata.wallet.GetWalletLiveData;
import com.dranelix.android.base.ui.livedata.wallet.UpdateCardLiveData;
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData;
import com.dranelix.android.base.ui.presenter.categories.legacy.CategoriesSaleOldPresenter;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.base.ui.repository.GdprProvider;
import com.dranelix.android.base.ui.viewmodel.account.AccountViewModel;
import com.dranelix.android.base.ui.viewmodel.account.CreditHistoryViewModel;
import com.dranelix.android.base.ui.viewmodel.account.ReservationsViewModel;
import com.dranelix.android.base.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.base.ui.viewmodel.checkout.AddCardViewModel;
import com.dranelix.android.base.ui.viewmodel.checkout.CheckoutViewModel;
import com.dranelix.android.base.ui.viewmodel.checkout.PackagingInformationViewModel;
import com.dranelix.android.base.ui.viewmodel.checkout.PaymentMethodsViewModel;
import com.dranelix.android.base.ui.viewmodel.coremedia.CoreMediaViewModel;
import com.dranelix.android.base.ui.viewmodel.emailpreferences.EmailPreferencesViewModel;
import com.dranelix.android.base.ui.viewmodel.events.EventsViewModel;
import com.dranelix.android.base.ui.viewmodel.events.injection.EventsLegacyModule;
import com.dranelix.android.base.ui.viewmodel.events.injection.EventsLegacySubComponent;
import com.dranelix.android.base.ui.viewmodel.events.injection.EventsModule;
import com.dranelix.android.base.ui.viewmodel.events.injection.EventsSubComponent;
import com.dranelix.android.base.ui.viewmodel.help.HelpViewModel;
import com.dranelix.android.base.ui.viewmodel.orders.OrderHistoryViewModel;
import com.dranelix.android.base.ui.viewmodel.privacysettings.PrivacySettingsViewModel;
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel;
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartViewModel;
import com.dranelix.android.base.ui.viewmodel.products.ProductListViewModel;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.CategoryProductsRepository;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.EipPreviewRepository;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductSearchRepository;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderProvider;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderRepository;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.WhatsNewRepository;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository;
import com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel;
import com.dranelix.android.base.ui.viewmodel.termsandconditions.UserConsentViewModel;
import com.dranelix.android.base.ui.viewmodel.visualsearch.VisualSearchViewModel;
import com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel;
import com.dranelix.android.base.ui.fragment.account.WalletFragment;
import com.dranelix.android.base.ui.wallet.viewmodel.WalletViewModel;
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient;
import com.dranelix.android.base.utils.GTMAnalyticsHelper;
import com.dranelix.android.base.utils.CMSUrlUtils;
import com.dranelix.android.base.utils.CoreMediaCacheUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.DateUtils;
import com.dranelix.android.base.utils.FitAnalyticsNonProdUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.persistence.settings.HttpLoggingAppSetting;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.base.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.android.base.modularisation.externalSdkManager.FirebaseMessagingSdkManager;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.base.utils.PdpV2Utils;
import com.dranelix.android.base.utils.VisualSearchUtils;
import com.dranelix.android.base.zlayer.features.bag.injection.BagModule;
import com.dranelix.android.base.zlayer.features.bag.injection.BagSubComponent;
import com.dranelix.android.base.zlayer.features.categories.legacy.injection.CategoriesLegacyModule;
import com.dranelix.android.base.zlayer.features.categories.legacy.injection.CategoriesLegacySubComponent;
import com.dranelix.android.base.zlayer.features.categories.list.injection.CategoriesListModule;
import com.dranelix.android.base.zlayer.features.categories.list.injection.CategoriesListSubComponent;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.base.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.base.ui.fragment.event.legacy.EventsOldFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.base.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.apps.ui.presenter.orders.OrdersPresenter;
import com.dranelix.android.base.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.base.ui.fragment.designer.DesignerNewFragment;

/**
 * Extending FlavourApplicationDependencies means any implementation must satisfy those inherited
 * methods as well as the ones below, and code that holds a BaseApplicationComponent reference can
 * call both sets without a cast.
 */
public interface BaseApplicationComponent extends FlavourApplicationDependencies {

    /**
     * Unlike the inject overloads, this getter returns the object itself, so code that holds the
     * component can read account settings without having a field filled in; whether repeated calls
     * return the same instance depends on the implementation, not on this declaration.
     */
    AccountAppSetting getAccountAppSetting();

    /**
     * Returns the country setting type that sits in the settings legacy package; it is a distinct
     * type from any newer country setting, so callers needing the newer one cannot get it from
     * this method.
     */
    CountryOldAppSetting getCountryOldAppSetting();

    /**
     * Returns the language counterpart of the legacy country setting above, from the same legacy
     * settings package.
     */
    LanguageOldAppSetting getLanguageOldAppSetting();

    /**
     * Hands out the session store from the persistence layer directly, for callers that use the
     * component as a lookup rather than having fields injected.
     */
    AppSessionStore getAppSessionStore();

    /**
     * Returns the stored notification preference; it sits next to the messaging SDK manager getter
     * so code deciding about notifications can obtain both from one component reference.
     */
    NotificationPreferenceAppSetting getNotificationPreferenceAppSetting();

    /**
     * Exposes the messaging SDK manager as a plain getter, so it can be fetched even by code whose
     * class has no inject overload in this interface.
     */
    FirebaseMessagingSdkManager getFirebaseMessagingSdkManager();

    /**
     * The cache helper is also reachable by getter; no inject overload for CoreMediaCacheUtils is
     * declared here, so this getter is the only way this interface offers it.
     */
    CoreMediaCacheUtils getCoreMediaCacheUtils();

    /**
     * Written with a fully qualified parameter type that names the same class as the import above,
     * so it overloads exactly like the shorter declarations; the parameter name has no effect on
     * resolution.
     */
    void inject(com.dranelix.android.apps.utils.functioncalls.TrackEventFCall mTrackEventFCall);

    void inject(com.dranelix.android.apps.utils.functioncalls.TrackPageFCall mTrackPageFCall);

    /**
     * The bag manager and the notification service below get separate overloads because their
     * parameter types differ, and Java picks between them only by the argument's compile-time
     * type.
     */
    void inject(AbandonedBagManager manager);

    void inject(AbandonedBagNotificationService abandonedBagNotificationService);

    /**
     * Covers the debug screen; as a normal overload it is compiled into every build that uses this
     * interface, whatever the build flavour.
     */
    void inject(DebugFragment debugFragment);

    void inject(AccountFragment accountFragment);

    void inject(BootstrapActivity bootstrapActivity);

    void inject(FullScreenGalleryActivity fullScreenGalleryActivity);

    /**
     * The parameter name matches the older gallery activity, but only the type
     * FullScreenNewGalleryActivity decides which overload a call binds to.
     */
    void inject(FullScreenNewGalleryActivity fullScreenGalleryActivity);

    void inject(SearchActivity searchActivity);

    void inject(UserConsentActivity userConsentActivity);

    void inject(WebViewNewActivity webViewNewActivity);

    /**
     * Takes a base activity type: a call such as inject(this) made inside BaseActionBarActivity
     * passes the static type BaseActionBarActivity, so it binds here even when the running object
     * is a subclass that has its own overload.
     */
    void inject(BaseActionBarActivity baseActionBarActivity);

    /**
     * The delegate is a separate object from the activity it serves, so it needs its own overload
     * rather than sharing the activity's.
     */
    void inject(BaseLandingActivityDelegate baseLandingActivityDelegate);

    /**
     * A second base-activity overload; if a class were both a BaseShoppingActivity and a
     * BaseActionBarActivity and neither type were more specific, an unqualified inject(this) from
     * it would be ambiguous and fail to compile, so such call sites must cast.
     */
    void inject(BaseShoppingActivity baseShoppingActivity);

    void inject(ApproxPriceFragment approxPriceFragment);

    void inject(DebugTrackerLoggersActivity debugTrackerLoggersActivity);

    void inject(DesignerFragment designerFragment);

    /**
     * The legacy designer fragment keeps its own overload next to the newer one above; removing
     * either one breaks compilation of every caller that passes that type.
     */
    void inject(DesignerOldFragment designerFragment);

    void inject(AccountCombinedFragment accountCombinedFragment);

    void inject(AccountDetailsFragment accountDetailsFragment);

    void inject(AddressBookFragment addressBookFragment);

    void inject(AddressFormFragment addressFormFragment);

    void inject(CoreMediaBottomSheetFragment coreMediaBottomSheetFragment);

    void inject(RegisterAndLoginFragment registerAndLoginFragment);

    void inject(ReservationsFragment reservationsFragment);

    void inject(CategoriesFragment categoriesFragment);

    /**
     * The parameter name matches the newer categories fragment above, but the declared type is the
     * legacy sale fragment, and the type alone selects this overload.
     */
    void inject(CategoriesSaleOldFragment categoriesFragment);

    void inject(ChangeCountryFragment changeCountryFragment);

    /**
     * Legacy counterpart of the change-country overload above; each variant also has its own
     * confirmation subcomponent among the plus methods at the end.
     */
    void inject(ChangeCountryLegacyFragment changeCountryFragment);

    void inject(CardFormGpsFragment cardFormFragment);

    /**
     * The two card form fragments share a parameter name but differ in type, so each call binds by
     * the fragment class passed in.
     */
    void inject(CardFormYPaymentFragment cardFormFragment);

    void inject(CheckoutAddressesFragment checkoutAddressesFragment);

    /**
     * The parameter name suggests an address form, but the type is CheckoutFragment and only the
     * type matters for which overload is chosen.
     */
    void inject(CheckoutFragment addressFormFragment);

    void inject(CheckoutItemsFragment checkoutItemsFragment);

    void inject(CheckoutOrderConfirmationFragment checkoutOrderConfirmationFragment);

    void inject(PaymentMethodsFragment paymentMethodsFragment);

    void inject(ShippingMethodsFragment shippingMethodsFragment);

    /**
     * Dialog fragments from here down are listed one per overload, because an inject taking a
     * common dialog supertype would only cover what that supertype declares.
     */
    void inject(CMFutureDateDialogFragment futureDateDialogFragment);

    void inject(ChangeCountryToOrderReturnDialogFragment changeCountryToOrderReturnDialogFragment);

    void inject(ConfirmRemoveDialogFragment confirmRemoveDialogFragment);

    void inject(CvvDialogFragment cvvDialogFragment);

    void inject(DeviceLanguageChangedNewDialogFragment deviceLanguageChangedNewDialogFragment);

    /**
     * Another debug-oriented dialog that shares the component with production screens, since this
     * interface has no separate debug overload set.
     */
    void inject(EnvironmentDialogFragment environmentDialogFragment);

    void inject(FabFilterDialogFragment fabFilterDialogFragment);

    void inject(FacetsDialogFragment facetsDialogFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(LanguageDialogFragment languageDialogFragment);

    void inject(LoginConsentDialogFragment loginConsentDialogFragment);

    void inject(NaptchaDialogFragment naptchaDialogFragment);

    void inject(PasswordRecoveryDialogFragment passwordRecoveryDialogFragment);

    void inject(UserConsentDialogFragment userConsentDialogFragment);

    /**
     * Start of the legacy dialog overloads; each coexists with its newer counterpart above under a
     * different type.
     */
    void inject(DeviceLanguageChangedOldDialogFragment deviceLanguageChangedOldDialogFragment);

    void inject(LanguageOldDialogFragment languageOldDialogFragment);

    void inject(ReLoginOldDialogFragment reLoginOldDialogFragment);

    void inject(ExpandedDrawerFragment expandedDrawerFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    /**
     * The old bag drawer fragment is kept apart from BagDrawerNewFragment, whose overload sits
     * further down with the other app-package screens.
     */
    void inject(BagDrawerOldFragment bagDrawerOldFragment);

    void inject(EmailPreferencesFragment emailPreferencesFragment);

    void inject(GalleryFragment galleryFragment);

    /**
     * The migration dialog and redirect fragment live in the same package and are injected
     * separately by type.
     */
    void inject(CountryMigrationDialogFragment countryMigrationDialogFragment);

    void inject(UserRedirectFragment userRedirectFragment);

    void inject(OrderDetailsFragment orderDetailsFragment);

    void inject(ReturnOrderDialogFragment returnOrderDialogFragment);

    void inject(ReturnOrderFragment returnOrderFragment);

    /**
     * Order return has three overloads, one each for the dialog, the screen and the item fragment,
     * and a call to one never reaches the others.
     */
    void inject(ReturnOrderItemFragment returnOrderItemFragment);

    void inject(PrivacySettingsFragment privacySettingsFragment);

    void inject(LegacySkuSelectorFragment legacySkuSelectorFragment);

    void inject(ProductDetailsNewFragment productDetailsFragment);

    void inject(SizeChartFragment sizeChartFragment);

    void inject(SkuSelectorFragment skuSelectorFragment);

    /**
     * Legacy product-details fragment; its presenter type gets its own overload lower down, so a
     * screen and the presenter it creates are supplied through separate calls.
     */
    void inject(ProductDetailsOldFragment productDetailsOldFragment);

    /**
     * The space between inject and the parenthesis is legal Java and does not change the method;
     * it overloads like its neighbours.
     */
    void inject (ProductDetailsTabFragment productDetailsTabFragment);

    void inject(SizeHelpFragment sizeHelpFragment);

    void inject(ProductListFabFragment productListFabFragment);

    void inject(ProductListPagingFragment productListFragment);

    /**
     * Product lists appear in several variants (FAB, paging, old, and the newer one further down);
     * each must pass its own concrete type to reach the matching overload.
     */
    void inject(ProductListOldFragment productListOldFragment);

    void inject(SearchNewFragment searchNewFragment);

    void inject(SearchOldFragment searchOldFragment);

    void inject(SettingsFragment settingsFragment);

    /**
     * The legacy subcategories fragment; SubCategoriesNewFragment is handled by a separate
     * overload near the end.
     */
    void inject(SubCategoriesOldFragment subCategoriesFragment);

    void inject(UserConsentFragment userConsentFragment);

    void inject(WishListMultipleFragment wishListFragment);

    void inject(WishListPagingFragment wishListFragment);

    void inject(WishListFormDialogFragment wishListFormDialogFragment);

    /**
     * One of several wish list fragment variants here, each with its own overload; the parameter
     * name is shared but the types differ.
     */
    void inject(WishListOldFragment wishListFragment);

    void inject(WishListMultipleSelectorFragment wishListMultipleSelectorFragment);

    void inject(WishListSharePrivateDialogFragment wishListSharePrivateDialogFragment);

    /**
     * Live-data holders from here on take their dependencies through the component instead of
     * through constructors, so each one is expected to call its overload itself after it is
     * created.
     */
    void inject(CoreMediaLiveData coreMediaLiveData);

    void inject(FastRegisteredUserLiveData fastRegisteredUserLiveData);

    void inject(GdprSchemaLiveData gdprSchemaLiveData);

    void inject(GuestCheckoutLiveData guestCheckoutLiveData);

    void inject(LoginLiveData loginLiveData);

    void inject(NaptchaLiveData naptchaLiveData);

    void inject(RegisterLiveData registerLiveData);

    void inject(UpdateUserDetailsLiveData updateUserDetailsLiveData);

    /**
     * Account live-data overloads; their classes sit in an account subpackage but resolve by type
     * like all the others.
     */
    void inject(CreditHistoryLiveData creditHistoryLiveData);

    void inject(GetAddressesLiveData getAddressesLiveData);

    void inject(GetUserDetailsLiveData getUserDetailsLiveData);

    void inject(ReservationsLiveData reservationsLiveData);

    /**
     * Imported from the wallet package even though it is listed among the account live-data
     * overloads; the other wallet live-data types appear further down.
     */
    void inject(RemoveCardFromWalletLiveData removeCardFromWalletLiveData);

    /**
     * A helper class placed among the live-data overloads; its position in the list has no effect,
     * since overloads are matched only by parameter type.
     */
    void inject(GTMAnalyticsHelper gtmAnalyticsHelper);

    void inject(AddressFieldsLiveData addressFieldsLiveData);

    /**
     * The bag live data and the order calculation live data share a package but each needs its own
     * overload.
     */
    void inject(BagLiveData bagLiveData);

    void inject(OrderCalculateLiveData orderCalculateLiveData);

    void inject(CategoriesLiveData categoriesLiveData);

    void inject(AddCardToCheckoutLiveData addCardToCheckoutLiveData);

    void inject(AddPromotionLiveData addPromotionLiveData);

    /**
     * Checkout live-data overloads; each operation, such as adding or deleting a promotion, is a
     * separate class and so a separate overload.
     */
    void inject(CheckoutLiveData checkoutLiveData);

    void inject(DeletePromotionLiveData deletePromotionLiveData);

    void inject(FastCheckoutLiveData fastCheckoutLiveData);

    void inject(PackagingInformationLiveData packagingInformationLiveData);

    void inject(PaymentInstructionLiveData paymentInstructionLiveData);

    void inject(ShippingInfoLiveData shippingInfoLiveData);

    /**
     * Country list live data; a distinct type from the country setting getters near the top.
     */
    void inject(CombinedCountriesLiveData combinedCountriesLiveData);

    void inject(EventsLiveData eventsLiveData);

    void inject(GdprPageLiveData gdprPageLiveData);

    void inject(UserSubscriptionsLiveData userSubscriptionsLiveData);

    void inject(OrderHistoryRecentLiveData orderHistoryRecentLiveData);

    /**
     * A repository type imported from the live-data package; it binds here by type alone, however
     * it is used.
     */
    void inject(OrderHistoryRepository orderHistoryRepository);

    void inject(ProductDetailsLiveData productDetailsLiveData);

    void inject(RecommendationsLiveData recommendationsLiveData);

    void inject(SizeChartLiveData sizeChartLiveData);

    void inject(FacetsLiveData facetsLiveData);

    void inject(VisualSearchLiveData visualSearchLiveData);

    /**
     * Wallet live data: add, get and update each have their own overload, while the remove
     * operation is declared earlier.
     */
    void inject(AddCardToWalletLiveData addCardToWalletLiveData);

    void inject(GetWalletLiveData getWalletLiveData);

    void inject(UpdateCardLiveData updateCardLiveData);

    void inject(WishListLiveData wishListLiveData);

    /**
     * Presenters from the legacy screens take their dependencies through these overloads rather
     * than their constructors.
     */
    void inject(CategoriesSaleOldPresenter categoriesSaleOldPresenter);

    void inject(ProductDetailsOldPresenter productDetailsPresenter);

    /**
     * WebPageNewType comes from the webview presenter package and has its own overload like any
     * other type.
     */
    void inject(WebPageNewType webPageNewType);

    /**
     * The GDPR provider is in the repository package and is injected by type, alongside the GDPR
     * live data above.
     */
    void inject(GdprProvider gdprProvider);

    /**
     * View-model overloads begin here; a view model whose dependencies come this way has to call
     * its overload, or its fields stay unset.
     */
    void inject(AccountViewModel accountViewModel);

    void inject(CreditHistoryViewModel creditHistoryViewModel);

    void inject(ReservationsViewModel reservationsViewModel);

    void inject(CategoriesViewModel categoriesViewModel);

    void inject(AddCardViewModel addCardViewModel);

    void inject(CheckoutViewModel checkoutViewModel);

    void inject(PackagingInformationViewModel packagingInformationViewModel);

    void inject(PaymentMethodsViewModel paymentMethodsViewModel);

    void inject(CoreMediaViewModel coreMediaViewModel);

    void inject(EmailPreferencesViewModel emailPreferencesViewModel);

    void inject(EventsViewModel eventsViewModel);

    void inject(HelpViewModel helpViewModel);

    void inject(OrderHistoryViewModel orderHistoryViewModel);

    /**
     * The parameter name is borrowed from the order-history overload above, but the type
     * PrivacySettingsViewModel is what the call binds to.
     */
    void inject(PrivacySettingsViewModel orderHistoryViewModel);

    void inject(ProductDetailsViewModel productDetailsViewModel);

    /**
     * The size chart view model pairs with the size chart fragment and live data overloads above;
     * each of the three is injected separately.
     */
    void inject(SizeChartViewModel productDetailsSizesViewModel);

    void inject(ProductListViewModel productsViewModel);

    /**
     * Product list repositories: each data source (category, preview, search, placeholder, what's
     * new) is its own type with its own overload.
     */
    void inject(CategoryProductsRepository categoryProductsRepository);

    void inject(EipPreviewRepository eipPreviewRepository);

    void inject(ProductSearchRepository productsSearchRepository);

    void inject(ProductsPlaceholderRepository productsPlaceholderRepository);

    /**
     * Fills the fields of a ProductsProvider someone else created, whereas the getter below
     * returns one from the component; both exist, so code must choose between building the
     * provider itself and asking for one.
     */
    void inject(ProductsProvider productsProvider);

    /** For the product lists that build their repository provider themselves. */
    ProductsProvider getProductsProvider();

    /**
     * Placeholder counterpart of the provider getter; unlike ProductsProvider there is no inject
     * overload for ProductsPlaceholderProvider here, only this getter.
     */
    ProductsPlaceholderProvider getProductsPlaceholderProvider();

    /**
     * The what's new repository and the wish list repository are injected by type after the
     * provider getters; the declaration order does not matter.
     */
    void inject(WhatsNewRepository whatsNewRepository);

    void inject(WishListRepository wishListRepository);

    void inject(RegisterAndLoginViewModel registerAndLoginViewModel);

    void inject(UserConsentViewModel userConsentViewModel);

    void inject(VisualSearchViewModel visualSearchViewModel);

    void inject(WishListViewModel wishListViewModel);

    /**
     * The wallet fragment and its view model get separate overloads even though both are wallet
     * screens.
     */
    void inject(WalletFragment walletFragment);

    void inject(WalletViewModel walletViewModel);

    /**
     * The analytics utility is injected like the screens, so its fields stay empty until something
     * calls this overload with it.
     */
    void inject(AnalyticsUtils analyticsUtils);

    /**
     * Overloads from here to the designer ones take types from the app-package screens, next to
     * the base-package ones above; the package does not affect resolution.
     */
    void inject(BagDrawerNewFragment bagDrawerNewFragment);

    void inject(ChangeApproxPriceDefaultDialogFragment changeApproxPriceDefaultDialogFragment);

    void inject(EventsOldFragment eventsOldFragment);

    void inject(HelpCategoryFragment helpCategoryFragment);

    void inject(HelpMainFragment helpMainFragment);

    void inject(HelpPageFragment helpPageFragment);

    /**
     * The media player fragment and pre-registration fragment are separate screens with separate
     * overloads.
     */
    void inject(MediaPlayerFragment mediaPlayerFragment);

    void inject(PreRegistrationFragment preRegistrationFragment);

    void inject(ProductListNewFragment productListNewFragment);

    void inject(SubCategoriesNewFragment subCategoriesNewFragment);

    void inject(WishListNewFragment wishListNewFragment);

    /** The presenter factory the apps orders screen (OrdersFragment) takes in onCreate (its committed injector is pre-static). */
    OrdersPresenter.Factory getOrdersPresenterFactory();

    /**
     * Newer designer fragment and its view model; the older designer fragments are handled near
     * the top.
     */
    void inject(DesignerNewFragment designerNewFragment);

    void inject(DesignerViewModel designerViewModel);

    /**
     * The web view client is injected as an object, separate from the web view subcomponents
     * returned by plus below.
     */
    void inject(CustomWebViewNewClient customWebViewClient);

    /**
     * Utility classes from here on receive dependencies through members rather than static state,
     * which means each instance has to be passed to its overload before use.
     */
    void inject(CMSUrlUtils cmsUrlUtils);

    void inject(CountryUtils countryUtils);

    void inject(DateUtils dateUtils);

    /**
     * The parameter name omits the non-production part of the type name, but the type
     * FitAnalyticsNonProdUtils decides the overload.
     */
    void inject(FitAnalyticsNonProdUtils fitAnalyticsUtils);

    void inject(LanguageUtils languageUtils);

    void inject(LegacyApiUtils legacyApiUtils);

    void inject(LoggingUtils loggingUtils);

    /**
     * A getter named without the get prefix; as an interface method only its return type and
     * signature matter, so callers call httpLoggingAppSetting() as written.
     */
    HttpLoggingAppSetting httpLoggingAppSetting();

    /**
     * Returns the setting that controls whether the events cache is cleared, handed out directly
     * like the HTTP logging setting above.
     */
    SkipClearEventsCacheSetting skipClearEventsCacheSetting();

    /**
     * Returns a presenter factory instead of a presenter, so a dialog can build its presenter with
     * arguments known only at runtime, as the orders presenter factory getter above does.
     */
    ChangeApproxPriceDefaultDialogPresenter.Factory changeApproxPriceDefaultDialogPresenterFactory();

    /**
     * The notification, PDP and visual search utilities are injected individually after the
     * settings getters.
     */
    void inject(NotificationUtils notificationUtils);

    void inject(PdpV2Utils pdpV2Utils);

    void inject(VisualSearchUtils visualSearchUtils);

    /**
     * Each plus overload takes a module and returns a subcomponent; because all ten take different
     * module types, plus(null) without a cast is ambiguous and does not compile, so callers must
     * always pass a typed module.
     */
    ChangeCountryConfirmationSubComponent plus(ChangeCountryConfirmationModule module);

    /**
     * Legacy confirmation subcomponent paired with ChangeCountryLegacyFragment; it is obtained
     * separately from the newer one above.
     */
    ChangeCountryLegacyConfirmationSubComponent plus(ChangeCountryLegacyConfirmationModule module);

    /**
     * Product details subcomponent; the module passed in decides what that screen's subcomponent
     * can supply beyond this component.
     */
    ProductDetailsSubComponent plus(ProductDetailsModule module);

    CustomWebViewSubComponent plus(CustomWebViewModule module);

    /**
     * The custom web view and standard web view each get a separate subcomponent, chosen by which
     * module type the caller passes.
     */
    WebViewSubComponent plus(WebViewModule module);

    EventsLegacySubComponent plus(EventsLegacyModule module);

    /**
     * The legacy and newer events subcomponents mirror the two events screen variants.
     */
    EventsSubComponent plus(EventsModule module);

    BagSubComponent plus(BagModule module);

    /**
     * The categories legacy and list subcomponents are chosen by module type, the same way as the
     * bag subcomponent above.
     */
    CategoriesLegacySubComponent plus(CategoriesLegacyModule module);

    CategoriesListSubComponent plus(CategoriesListModule module);
}
