/*
 * Supplies the language dialog presenter's factory by resolving six dependencies and forwarding
 * them to the module's provideChangeLanguageDialogPresenterFactory. The six are a categories flow,
 * connectivity state, two language settings, a filter converter and a Language value. get pulls
 * each provider once per call in declaration order and delegates to the static method. That static
 * method is the only place the module is invoked and where a null result is rejected. Construction
 * only stores references, so no dependency is fetched until the first get.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideChangeLanguageDialogPresenterFactoryFactory implements Factory<LanguageOldDialogPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  /**
   * Provides the Language value passed as the languageCookie argument. It is queried afresh on
   * each get, so the dialog factory receives whatever the provider returns at that moment.
   */
  private final Provider<Language> languageCookieProvider;

  public PresenterModule_ProvideChangeLanguageDialogPresenterFactoryFactory(PresenterModule module,
      Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    // References are stored without null checks, so a null provider fails only when get calls it.
    this.module = module;
    this.categoriesFlowProvider = categoriesFlowProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.languageCookieProvider = languageCookieProvider;
  }

  @Override
  public LanguageOldDialogPresenter.Factory get() {
    // Arguments are evaluated left to right, so categoriesFlowProvider is queried first and
    // languageCookieProvider last. An exception from any provider stops the chain before the
    // module runs.
    return provideChangeLanguageDialogPresenterFactory(module, categoriesFlowProvider.get(), connectivityStateFlowProvider.get(), languageOldAppSettingProvider.get(), languageManagementSettingProvider.get(), filterConverterProvider.get(), languageCookieProvider.get());
  }

  public static PresenterModule_ProvideChangeLanguageDialogPresenterFactoryFactory create(
      PresenterModule module, Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    return new PresenterModule_ProvideChangeLanguageDialogPresenterFactoryFactory(module, categoriesFlowProvider, connectivityStateFlowProvider, languageOldAppSettingProvider, languageManagementSettingProvider, filterConverterProvider, languageCookieProvider);
  }

  /**
   * Can be called directly with already-resolved values, and it forwards all six in the module
   * method's parameter order.
   */
  public static LanguageOldDialogPresenter.Factory provideChangeLanguageDialogPresenterFactory(
      PresenterModule module, CategoriesOldFlow categoriesFlow,
      ConnectivityStateFlow connectivityStateFlow,
      LanguageOldAppSetting languageOldAppSetting,
      LanguageManagementSetting languageManagementSetting, FilterConverter filterConverter,
      Language languageCookie) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideChangeLanguageDialogPresenterFactory(categoriesFlow, connectivityStateFlow, languageOldAppSetting, languageManagementSetting, filterConverter, languageCookie), "Cannot return null from a non-@Nullable @Provides method");
  }
}
