package com.dranelix.android.apps.injection;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideOrdersObservablesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideMyOrdersFlowFactory;
import com.dranelix.android.apps.ui.flow.orders.OrderDetailsFlow;
import com.dranelix.android.apps.ui.flow.orders.OrderDetailsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.orders.OrdersFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncNewFlow_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment;
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.webview.WebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData;
import com.dranelix.android.apps.ui.livedata.categories.CategoriesLiveData_MembersInjector;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;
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
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.WebViewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.WebViewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType_MembersInjector;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListNewPresenter;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.repository.DesignerRepository;
import com.dranelix.android.apps.ui.repository.GdprProvider;
import com.dranelix.android.apps.ui.repository.GdprProvider_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.apps.ui.viewmodel.categories.CategoriesViewModel_MembersInjector;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel_MembersInjector;
import com.dranelix.android.apps.utils.LanguageUtils;
import com.dranelix.android.apps.utils.LanguageUtils_MembersInjector;
import com.dranelix.api.client.core.env.Brand;
import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory_Factory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory_Factory;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.account.InternalAccountClient;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory_Factory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory_Factory;
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger component for the application graph. Each field holds a provider or members injector that
 * other bindings capture when they are built, so a field must be assigned before any later binding
 * passes it on.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  private MembersInjector<CategoriesLiveData> categoriesLiveDataMembersInjector;

  private MembersInjector<CategoriesViewModel> categoriesViewModelMembersInjector;

  private MembersInjector<DesignerViewModel> designerViewModelMembersInjector;

  private Provider<SubCategoriesNewPresenter.Factory> factoryProvider129;

  private Provider<WebViewPresenter.Factory> factoryProvider130;

  private Provider<WishListNewPresenter.Factory> factoryProvider131;

  private Provider<OrdersPresenter.Factory> factoryProvider132;

  private MembersInjector<OrdersFragment> ordersFragmentMembersInjector;

  private Provider<OrderDetailsPresenter.Factory> factoryProvider134;

  private MembersInjector<OrderDetailsFragment> orderDetailsFragmentMembersInjector;

  private Provider<CountryMigrationDialogPresenter.Factory> factoryProvider135;

  private MembersInjector<CountryMigrationDialogFragment>
      countryMigrationDialogFragmentMembersInjector;

  private Provider<NaptchaDialogPresenter.Factory> factoryProvider136;

  private MembersInjector<NaptchaDialogFragment> naptchaDialogFragmentMembersInjector;

  private Provider<LanguageDialogPresenter.Factory> factoryProvider137;

  private MembersInjector<LanguageDialogFragment> languageDialogFragmentMembersInjector;

  private Provider<UserConsentDialogPresenter.Factory> factoryProvider138;

  private Provider<NotificationOnBoardingPresenter.Factory> factoryProvider139;

  private MembersInjector<NotificationOnBoardingFragment>
      notificationOnBoardingFragmentMembersInjector;

  private Provider<NotificationSettingsPresenter.Factory> factoryProvider140;

  private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

  private MembersInjector<GdprProvider> gdprProviderMembersInjector;

  private MembersInjector<LanguageUtils> languageUtilsMembersInjector;

  private Provider<ItemSyncManager> itemSyncManagerProvider;

  private Provider<EnableSmartLockAppSetting> provideEnableSmartLockAppSettingProvider;

  private Provider<BagNewFlow> bagNewFlowProvider;

  private Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<ConnectivityStateFlow> provideConnectivityFlowProvider;

  private Provider<BagCountAppSetting> provideBagCountAppSettingProvider;

  private Provider<CountryNewAppSetting> provideCountryNewAppSettingProvider;

  private Provider<WishListTransactionNewFlow.Factory> factoryProvider85;

  private Provider<BagTransactionNewFlow.Factory> factoryProvider83;

  private Provider<GetOrderHistoryFactory> getOrderHistoryFactoryProvider;

  private Provider<GetOrderDetailsFactory> getOrderDetailsFactoryProvider;

  private Provider<InternalAccountClient> provideInternalAccountClientProvider;

  private Provider<SessionStore> provideSessionStoreProvider;

  /**
   * Holds a DoubleCheck wrapper once assigned, so all orders flows and order details flows share
   * one OrdersObservables.
   */
  private Provider<OrdersObservables> provideOrdersObservablesProvider;

  /**
   * Unscoped: every get() returns a new OrdersFlow.
   */
  private Provider<OrdersFlow> provideMyOrdersFlowProvider;

  private Provider<OrderDetailsFlow.Factory> factoryProvider133;

  private Provider<CountriesRepository> provideCountriesRepositoryProvider;

  private Provider<CountryOldAppSetting> provideOldCountryAppSettingProvider;

  private Provider<NaptchaGetFlow.Factory> factoryProvider20;

  private Provider<NaptchaVerifyFlow.Factory> factoryProvider21;

  private Provider<LanguageNewAppSetting> provideLanguageNewAppSettingProvider;

  private Provider<LanguageOldAppSetting> provideLanguageOldAppSettingProvider;

  private Provider<CountryDao> provideCountryDao$app_napReleaseProvider;

  private Provider<LanguageDao> provideLanguageDao$app_napReleaseProvider;

  private Provider<AppContextManager> appContextManagerProvider;

  private Provider<AppSessionStore> provideAppSessionStoreProvider;

  private Provider<NetworkLiveData> networkLiveDataProvider;

  private Provider<DesignerRepository> provideDesignerRepositoryProvider;

  private Provider<GetTopCategoriesFactory> getTopCategoriesFactoryProvider;

  private Provider<GetProductSummariesFactory> provideGetProductSummariesProvider;

  private Provider<InternalConsentsClient> provideInternalConsentsClientProvider;

  private Provider<GetUserConsentsFactory> provideGetUserConsentsFactoryProvider;

  private Provider<GetSchemaFactory> provideGetSchemaFactoryProvider;

  private Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider;

  private Provider<EnvironmentAppSetting> provideEnvironmentAppSettingProvider;

  private Provider<LocaleAppSetting> provideLocaleAppSettingProvider;

  private Provider<AccountAppSetting> provideAccountAppSettingProvider;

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
}
