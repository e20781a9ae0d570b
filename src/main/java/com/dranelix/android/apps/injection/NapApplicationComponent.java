/*
 * Declares the application-wide Dagger object graph: the listed modules supply the bindings, and
 * each inject method fills the @Inject members of an object that Dagger does not construct itself,
 * such as an activity, fragment, presenter, view model, helper or service. Dagger generates the
 * implementation at build time and checks that every requested dependency has exactly one binding,
 * so adding an injected field to a listed type without a matching binding fails the build rather
 * than the running app. The component is singleton-scoped, so scoped bindings such as the
 * application from NapApplicationModule are created once per built component. Because
 * NapApplicationModule takes the application in its constructor, the component can only be built
 * after that module instance has been handed to the builder.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.api.injection.ApiClientModule;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule;
import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule;
import com.dranelix.android.base.core.database.room.injection.RepositoryModule;
import com.dranelix.android.apps.core.database.room.injection.RoomModule;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule;
import com.dranelix.android.base.core.rx.observable.injection.AppObservableModule;
import com.dranelix.android.apps.injection.module.AppOverridableModule;
import com.dranelix.android.apps.injection.module.ApplicationModule;
import com.dranelix.android.base.observables.injection.FlavourApiObservableNewModule;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.base.ui.activity.BootstrapActivity;
import com.dranelix.android.base.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.base.ui.activity.MediaPlayerActivity;
import com.dranelix.android.base.ui.activity.SearchActivity;
import com.dranelix.android.base.ui.activity.UserConsentActivity;
import com.dranelix.android.apps.ui.activity.WebViewNewActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.injection.FlavourApplicationDependencies;
import com.dranelix.android.base.ui.adapter.injection.FlavourAdapterModule;
import com.dranelix.android.apps.ui.flow.injection.FlavourFlowModule;
import com.dranelix.android.base.ui.flow.injection.FlowModule;
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment;
import com.dranelix.android.base.ui.fragment.account.WalletFragment;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.categories.legacy.CategoriesOldFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutAddressesFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment;
import com.dranelix.android.base.ui.fragment.checkout.CheckoutItemsFragment;
import com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment;
import com.dranelix.android.base.ui.fragment.checkout.ShippingMethodsFragment;
import com.dranelix.android.base.ui.fragment.designer.DesignerNewFragment;
import com.dranelix.android.base.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.base.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryNewDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.CvvDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.DeviceLanguageChangedDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment;
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ChangeCountryOldDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LoginOldDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.RegisterOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.base.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment;
import com.dranelix.android.base.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.search.SearchNewFragment;
import com.dranelix.android.apps.ui.fragment.search.SearchOldFragment;
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.base.ui.fragment.termsandconditions.UserConsentFragment;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment;
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData;
import com.dranelix.android.apps.ui.presenter.categories.CategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter;
import com.dranelix.android.base.ui.presenter.injection.FlavourPresenterModule;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.apps.ui.repository.GdprProvider;
import com.dranelix.android.base.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.base.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.DateUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.android.base.utils.injection.UtilsModule;
import com.dranelix.api.client.lad.injection.HackModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApiObservableNewModule.class,
                NapApplicationModule.class,
                AppOverridableModule.class,
                AppObservableModule.class,
                ApiClientModule.class,
                ApplicationModule.class,

                com.dranelix.api.client.bag.injection.ClientModule.class,
                com.dranelix.api.client.core.injection.CoreModule.class,
                com.dranelix.api.client.country.injection.ClientModule.class,
                com.dranelix.api.client.event.injection.ClientModule.class,
                com.dranelix.api.client.wishlist.injection.ClientModule.class,

                com.dranelix.api.client.recommendation.injection.ClientModule.class,
                com.dranelix.api.client.journal.injection.ClientModule.class,
                com.dranelix.api.client.content.injection.ClientModule.class,
                com.dranelix.api.client.lad.injection.ClientModule.class,
                com.dranelix.api.client.login.injection.ClientModule.class,
                com.dranelix.api.client.search.injection.ClientModule.class,
                com.dranelix.api.client.help.injection.ClientModule.class,
                DaoModule.class,

                FlavourAdapterModule.class,
                FlavourPresenterModule.class,
                FlavourFlowModule.class,
                FlavourApiObservableNewModule.class,

                FlowModule.class,
                HackModule.class,
                OrmLiteModule.class,
                PersistenceModule.class,
                UtilsModule.class,
                RoomModule.class,
                RepositoryModule.class,
        }
)
public interface NapApplicationComponent extends FlavourApplicationDependencies {
    // Members-injection method: the generated code sets each @Inject field and calls each @Inject
    // method on the given instance; it does not create the object, so the caller must already hold
    // it, and calling it again reassigns the same members. Unscoped bindings come out as new
    // objects on each call, while @Singleton ones are shared. Abstract methods inherited from
    // FlavourApplicationDependencies are implemented by the same generated class.
    void inject(NapApplication napApplication);

    // Members injection works whatever created the object, so these types can receive their
    // dependencies after the system or their own caller has made them.
    void inject(AbandonedBagManager abandonedBagManager);

    void inject(AbandonedBagNotificationService abandonedBagNotificationService);

    // The activity types are instantiated by the Android framework, not by Dagger, so constructor
    // injection is not possible; each must call its overload before any injected field is read,
    // and until then those fields hold null.
    void inject(BlockingActivity blockingActivity);

    void inject(BootstrapActivity bootstrapActivity);

    void inject(FullScreenGalleryActivity fullScreenGalleryActivity);

    void inject(FullScreenNewGalleryActivity fullScreenNewGalleryActivity);

    void inject(MediaPlayerActivity mediaPlayerActivity);

    void inject(SearchActivity searchActivity);

    void inject(UserConsentActivity userConsentActivity);

    void inject(WebViewNewActivity webViewActivity);

    // Java chooses an overload from the argument's static type, so a call with this made inside a
    // base class binds here and fills only fields declared in this class and its superclasses.
    // Fields declared only in a subclass stay null unless that subclass calls its own overload;
    // for example, a landing activity calling inject(this) from its own code resolves to the
    // BaseLandingActivity overload, not this one.
    void inject(BaseActionBarActivity baseActionBarActivity);

    void inject(BaseLandingActivity baseLandingActivity);

    void inject(BaseShoppingActivity baseShoppingActivity);

    // The framework recreates fragments after a configuration change or process death as new
    // instances, so each new instance must call its overload again; injected fields are not
    // carried over.
    void inject(AccountDetailsFragment accountDetailsFragment);

    void inject(AddressBookFragment addressBookFragment);

    void inject(AddressEditDialogFragment addressEditDialogFragment);

    void inject(CardEditDialogFragment cardEditDialogFragment);

    void inject(WalletFragment walletFragment);

    // The new, sales and old category fragments each get an overload because members injection
    // covers the declared parameter type; injecting through a shared supertype would leave fields
    // declared in the subclass empty.
    void inject(CategoriesNewFragment categoriesFragment);

    void inject(SalesCategoriesFragment categoriesFragment);

    void inject(CategoriesOldFragment categoriesFragment);

    void inject(CheckoutAddressesFragment checkoutAddressesFragment);

    void inject(CheckoutFragment checkoutFragment);

    void inject(CheckoutItemsFragment checkoutItemsFragment);

    void inject(PaymentMethodsFragment paymentMethodsFragment);

    void inject(ShippingMethodsFragment shippingMethodsFragment);

    // DesignerNewFragment calling inject(this) resolves here at compile time, while
    // DesignerOldFragment resolves to the next overload.
    void inject(DesignerNewFragment designerCategoryFragment);

    void inject(DesignerOldFragment designerCategoryFragment);

    // A dialog listed here that reads injected fields in an early lifecycle callback must have
    // called inject before that point; a missed call leaves the fields null and fails at their
    // first use.
    void inject(ChangeApproxPriceDefaultDialogFragment changeApproxPriceDefaultDialogFragment);

    void inject(ChangeCountryNewDialogFragment changeCountryNewDialogFragment);

    void inject(ChangeCountryToOrderReturnDialogFragment changeCountryToOrderReturnDialogFragment);

    void inject(ConfirmRemoveDialogFragment confirmRemoveDialogFragment);

    void inject(CvvDialogFragment cvvDialogFragment);

    void inject(DeviceLanguageChangedDialogFragment deviceLanguageChangedDialogFragment);

    void inject(EnvironmentDialogFragment environmentDialogFragment);

    void inject(FabFilterDialogFragment fabFilterDialogFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(GuestCheckoutDialogFragment guestCheckoutDialogFragment);

    void inject(LanguageDialogFragment languageDialogFragment);

    void inject(LoginNewDialogFragment loginDialogFragment);

    void inject(NaptchaDialogFragment naptchaDialogFragment);

    void inject(NotificationOnBoardingFragment notificationOnBoardingFragment);

    void inject(NotificationSettingsDialogFragment notificationSettingsDialogFragment);

    void inject(NotificationSettingsFragment notificationSettingsFragment);

    void inject(PasswordRecoveryDialogFragment passwordRecoveryDialogFragment);

    void inject(RegisterNewDialogFragment registerDialogFragment);

    void inject(UserConsentDialogFragment userConsentDialogFragment);

    // Legacy and new variants of a screen are separate types, so removing a legacy class also
    // means removing its overload and import here, or the component no longer compiles.
    void inject(ChangeCountryOldDialogFragment changeCountryOldDialogFragment);

    void inject(LanguageOldDialogFragment languageDialogFragment);

    void inject(LoginOldDialogFragment loginDialogFragment);

    void inject(ReLoginOldDialogFragment reLoginDialogFragment);

    void inject(RegisterOldDialogFragment registerDialogFragment);

    void inject(UserDetailsOldDialogFragment userDetailsDialogFragment);

    // Each drawer fragment is injected on its own; injecting the host that shows it does not reach
    // the drawer's fields.
    void inject(BagDrawerNewFragment bagDrawerFragment);

    void inject(ExpandedDrawerFragment expandedDrawerFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(BagDrawerOldFragment bagDrawerFragment);

    void inject(EventFragment eventFragment);

    void inject(EventNewFragment eventNewFragment);

    void inject(GalleryFragment galleryFragment);

    void inject(HelpCategoryFragment helpCategoryFragment);

    void inject(HelpFragment helpFragment);

    void inject(HelpMainFragment helpMainFragment);

    void inject(HelpPageFragment helpPageFragment);

    void inject(CountryMigrationDialogFragment countryMigrationDialogFragment);

    void inject(OrderDetailsFragment orderDetailsFragment);

    void inject(OrdersFragment ordersFragment);

    void inject(MediaPlayerFragment mediaPlayerFragment);

    void inject(PreRegistrationFragment preRegistrationFragment);

    // Injecting one object never fills the fields of another, so tab, size-help and size-chart
    // fragments must each inject themselves rather than rely on the details fragment that hosts
    // them.
    void inject(ProductDetailsNewFragment productDetailsFragment);

    void inject(SizeChartFragment sizeChartFragment);

    void inject(ProductDetailsOldFragment productDetailsFragment);

    void inject(ProductDetailsTabFragment productDetailsTabFragment);

    void inject(SizeHelpFragment sizeHelpFragment);

    void inject(ProductListFabFragment productListFabFragment);

    void inject(ProductListNewFragment productListFragment);

    void inject(ProductListOldFragment productListFragment);

    void inject(SearchNewFragment searchNewFragment);

    void inject(SearchOldFragment searchFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(AppSetupViewPagerFragment appSetupViewPagerFragment);

    void inject(SubCategoriesNewFragment subCategoriesNewFragment);

    void inject(SubCategoriesOldFragment subCategoriesFragment);

    void inject(UserConsentFragment userConsentFragment);

    void inject(BlockingFragment blockingFragment);

    // WebViewFragment and CustomWebViewFragment each have an overload; if one extends the other,
    // Java still picks the more specific overload when this has the subclass type.
    void inject(WebViewFragment webViewNewFragment);

    void inject(CustomWebViewFragment webViewFragment);

    void inject(WishListNewFragment wishListNewFragment);

    void inject(WishListOldFragment wishListFragment);

    // LiveData, presenters, view models and providers listed from here on are plain objects whose
    // fields are set only once they call inject, so the component must be reachable from wherever
    // they are created, and any code running before that call sees null dependencies.
    void inject(CategoriesLiveData categoriesLiveData);

    void inject(CategoriesNewPresenter categoriesPresenter);

    void inject(CategoriesOldPresenter categoriesPresenter);

    void inject(ProductDetailsOldPresenter productDetailsPresenter);

    void inject(CustomWebViewPresenter customWebViewPresenter);

    void inject(WebPageNewType webPageNewType);

    void inject(GdprProvider gdprProvider);

    void inject(CategoriesViewModel categoriesViewModel);

    void inject(DesignerViewModel designerViewModel);

    void inject(CustomWebViewNewClient customWebViewNewClient);

    // The utility helpers are injected through instances; Dagger rejects @Inject on static fields,
    // so any shared state they need from the graph must live in instance members.
    void inject(AnalyticsUtils analyticsUtils);

    void inject(BagUtils bagUtils);

    void inject(CountryUtils countryUtils);

    void inject(DateUtils dateUtils);

    void inject(LanguageUtils languageUtils);

    void inject(LegacyApiUtils legacyApiUtils);

    void inject(LoggingUtils loggingUtils);

    // Adding a new injectable type means adding an overload like these; without one, nothing in
    // this component fills that type's @Inject fields unless Dagger constructs the object itself.
    void inject(NotificationUtils notificationUtils);
}
