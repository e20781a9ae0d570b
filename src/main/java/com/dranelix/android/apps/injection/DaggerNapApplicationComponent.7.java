package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideEventApiClientFactory;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.ContentObservables;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables_MembersInjector;
import com.dranelix.android.apps.core.rx.observable.api.EventObservables;
import com.dranelix.android.apps.core.rx.observable.api.EventObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_CategoriesRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_ProductDetailsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_ProductListRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables_SuggestionsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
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
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds the providers and members injectors for NapApplicationComponent. initialize4 assigns one
 * part of them, in dependency order.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  /**
   * Read by factoryProvider28 and factoryProvider32 in initialize4 but not assigned there. It must
   * be set before that method runs.
   */
  private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  /**
   * Passed to factoryProvider26 in initialize4 and must be assigned before it.
   */
  private Provider<AppContextManager> appContextManagerProvider;

  /**
   * Read by provideBagSyncLoginOptionalFlowProvider in initialize4 and must be assigned before it.
   */
  private Provider<BagOldObservables> bagOldObservablesProvider;

  /**
   * Read by the bag total state flow and by factoryProvider32 in initialize4, so it must be
   * assigned first.
   */
  private Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private MembersInjector<ChangeCountryOldDialogFragment>
      changeCountryOldDialogFragmentMembersInjector;

  /**
   * Read by provideContentItemByKeyFlowFactoryProvider in initialize4 and must be assigned before
   * it.
   */
  private Provider<ContentObservables> contentObservablesProvider;

  /**
   * Passed to factoryProvider29 in initialize4 and must be assigned before it.
   */
  private Provider<DowntimeAppSetting> downtimeAppSettingProvider;

  /**
   * Already read by changeCountryOldDialogFragmentMembersInjector at the start of initialize4, so
   * it must be assigned before that method runs.
   */
  private Provider<ChangeCountryOldDialogPresenter.Factory> factoryProvider10;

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

}
