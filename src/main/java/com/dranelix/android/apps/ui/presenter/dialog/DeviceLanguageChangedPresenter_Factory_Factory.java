/*
 * Supplies DeviceLanguageChangedPresenter.Factory instances to Dagger. It holds a MembersInjector
 * and one Provider for each of the Factory's seven constructor arguments. get() asks every
 * provider for a value, builds a new Factory from them in constructor order and runs the members
 * injector over it before returning. The static create method takes the same arguments as the
 * constructor and returns the instance as the Factory interface type.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceLanguageChangedPresenter_Factory_Factory
    implements Factory<DeviceLanguageChangedPresenter.Factory> {
  /**
   * Run on each new Factory after construction, to set any injected members the constructor does
   * not take.
   */
  private final MembersInjector<DeviceLanguageChangedPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  /**
   * Provides the Language type from the API client's session cookie package, not the environment
   * Language the presenter stores in its legacy setting.
   */
  private final Provider<Language> languageCookieProvider;

  public DeviceLanguageChangedPresenter_Factory_Factory(
      MembersInjector<DeviceLanguageChangedPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    // Checked only when Java assertions are enabled; without them a null provider is stored and
    // fails at the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert categoriesFlowProvider != null;
    this.categoriesFlowProvider = categoriesFlowProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageManagementSettingProvider != null;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    assert filterConverterProvider != null;
    this.filterConverterProvider = filterConverterProvider;
    assert languageCookieProvider != null;
    this.languageCookieProvider = languageCookieProvider;
  }

  @Override
  public DeviceLanguageChangedPresenter.Factory get() {
    // Every call queries all seven providers again and returns a distinct Factory, so sharing of
    // settings, flows or the converter depends on each provider's scoping. The argument order must
    // match the Factory constructor: handler, connectivity flow, categories flow, legacy setting,
    // management setting, filter converter, cookie.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new DeviceLanguageChangedPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesFlowProvider.get(),
            languageOldAppSettingProvider.get(),
            languageManagementSettingProvider.get(),
            filterConverterProvider.get(),
            languageCookieProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<DeviceLanguageChangedPresenter.Factory> create(
      MembersInjector<DeviceLanguageChangedPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    return new DeviceLanguageChangedPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        categoriesFlowProvider,
        languageOldAppSettingProvider,
        languageManagementSettingProvider,
        filterConverterProvider,
        languageCookieProvider);
  }
}
