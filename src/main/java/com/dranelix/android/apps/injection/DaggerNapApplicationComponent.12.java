package com.dranelix.android.apps.injection;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.WalletFragment;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutItemsFragment;
import com.dranelix.android.apps.ui.fragment.checkout.PaymentMethodsFragment;
import com.dranelix.android.apps.ui.fragment.checkout.ShippingMethodsFragment;
import com.dranelix.android.apps.ui.fragment.designer.DesignerNewFragment;
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.product_details.SizeChartFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.apps.ui.fragment.search.SearchNewFragment;
import com.dranelix.android.apps.ui.fragment.search.SearchOldFragment;
import com.dranelix.android.apps.ui.fragment.settings.SettingsFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.apps.ui.fragment.termsandconditions.UserConsentFragment;
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData;
import com.dranelix.android.apps.ui.presenter.categories.CategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.apps.ui.repository.GdprProvider;
import com.dranelix.android.apps.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.BagUtils;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.DateUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.LoggingUtils;
import com.dranelix.android.apps.utils.NotificationUtils;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Component that fills the injectable members of objects the app creates itself, such as
 * fragments, view models and utility instances, which cannot receive their dependencies through a
 * constructor. Each inject overload hands the instance to the injector kept for exactly that
 * declared type. Overloads are chosen at compile time from the static type of the argument, so a
 * subclass without its own overload is filled only as far as the overload it resolves to. Any new
 * type that declares members of its own needs both an overload and an injector field.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  /**
   * One injector per target type, reused for every call on that type. Each call assigns the
   * members again, so injecting the same instance twice replaces the earlier values rather than
   * keeping them.
   */
  private MembersInjector<AbandonedBagNotificationService> abandonedBagNotificationServiceMembersInjector;

  private MembersInjector<AccountDetailsFragment> accountDetailsFragmentMembersInjector;

  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

  private MembersInjector<AddressEditDialogFragment> addressEditDialogFragmentMembersInjector;

  private MembersInjector<AnalyticsUtils> analyticsUtilsMembersInjector;

  private MembersInjector<BagDrawerNewFragment> bagDrawerNewFragmentMembersInjector;

  private MembersInjector<BagUtils> bagUtilsMembersInjector;

  private MembersInjector<CardEditDialogFragment> cardEditDialogFragmentMembersInjector;

  private MembersInjector<CategoriesLiveData> categoriesLiveDataMembersInjector;

  private MembersInjector<CategoriesViewModel> categoriesViewModelMembersInjector;

  private MembersInjector<CheckoutAddressesFragment> checkoutAddressesFragmentMembersInjector;

  private MembersInjector<CheckoutFragment> checkoutFragmentMembersInjector;

  private MembersInjector<CheckoutItemsFragment> checkoutItemsFragmentMembersInjector;

  private MembersInjector<CountryMigrationDialogFragment> countryMigrationDialogFragmentMembersInjector;

  private MembersInjector<CountryUtils> countryUtilsMembersInjector;

  private MembersInjector<DateUtils> dateUtilsMembersInjector;

  private MembersInjector<DesignerViewModel> designerViewModelMembersInjector;

  private MembersInjector<EventNewFragment> eventNewFragmentMembersInjector;

  private MembersInjector<FabFilterDialogFragment> fabFilterDialogFragmentMembersInjector;

  private MembersInjector<GdprProvider> gdprProviderMembersInjector;

  private MembersInjector<LanguageDialogFragment> languageDialogFragmentMembersInjector;

  private MembersInjector<LegacyApiUtils> legacyApiUtilsMembersInjector;

  private MembersInjector<LoggingUtils> loggingUtilsMembersInjector;

  private MembersInjector<LoginNewDialogFragment> loginNewDialogFragmentMembersInjector;

  private MembersInjector<NaptchaDialogFragment> naptchaDialogFragmentMembersInjector;

  private MembersInjector<NotificationOnBoardingFragment> notificationOnBoardingFragmentMembersInjector;

  private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

  private MembersInjector<NotificationUtils> notificationUtilsMembersInjector;

  private MembersInjector<OrderDetailsFragment> orderDetailsFragmentMembersInjector;

  private MembersInjector<OrdersFragment> ordersFragmentMembersInjector;

  private MembersInjector<PaymentMethodsFragment> paymentMethodsFragmentMembersInjector;

  private MembersInjector<ProductDetailsNewFragment> productDetailsNewFragmentMembersInjector;

  private MembersInjector<ProductDetailsTabFragment> productDetailsTabFragmentMembersInjector;

  private MembersInjector<ProductListFabFragment> productListFabFragmentMembersInjector;

  private MembersInjector<ProductListNewFragment> productListNewFragmentMembersInjector;

  private MembersInjector<ProductListOldFragment> productListOldFragmentMembersInjector;

  private MembersInjector<RegisterNewDialogFragment> registerNewDialogFragmentMembersInjector;

  private MembersInjector<SalesCategoriesFragment> salesCategoriesFragmentMembersInjector;

  private MembersInjector<SearchNewFragment> searchNewFragmentMembersInjector;

  private MembersInjector<SearchOldFragment> searchOldFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<ShippingMethodsFragment> shippingMethodsFragmentMembersInjector;

  private MembersInjector<SizeChartFragment> sizeChartFragmentMembersInjector;

  private MembersInjector<SizeHelpFragment> sizeHelpFragmentMembersInjector;

  private MembersInjector<SubCategoriesNewFragment> subCategoriesNewFragmentMembersInjector;

  private MembersInjector<SubCategoriesOldFragment> subCategoriesOldFragmentMembersInjector;

  private MembersInjector<UserConsentDialogFragment> userConsentDialogFragmentMembersInjector;

  private MembersInjector<UserConsentFragment> userConsentFragmentMembersInjector;

  private MembersInjector<WalletFragment> walletFragmentMembersInjector;

  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  private MembersInjector<WishListNewFragment> wishListNewFragmentMembersInjector;

  private MembersInjector<WishListOldFragment> wishListOldFragmentMembersInjector;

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

}
