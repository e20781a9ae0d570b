/*
 * Supplies LanguageOldDialogPresenter.Factory to Dagger. The constructor keeps a members injector
 * and seven providers, one per Factory constructor parameter. Each get() asks every provider for a
 * value, builds a new Factory from them and runs the members injector on it before returning, so
 * no Factory is reused between calls. The static create method forwards its arguments unchanged to
 * the constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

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

public final class LanguageOldDialogPresenter_Factory_Factory implements Factory<LanguageOldDialogPresenter.Factory> {
  /**
   * Applied to each new Factory after construction, through MembersInjectors.injectMembers in
   * get().
   */
  private final MembersInjector<LanguageOldDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  /**
   * This Language is the session cookie type from the HTTP client. It is not the enum
   * com.dranelix.api.client.core.env.Language that the presenter uses for display names and iso codes.
   */
  private final Provider<Language> languageCookieProvider;

  public LanguageOldDialogPresenter_Factory_Factory(
      MembersInjector<LanguageOldDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    // Each assert is evaluated only with assertions enabled; without them a null provider is
    // accepted here and a NullPointerException surfaces on the first get().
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
  public LanguageOldDialogPresenter.Factory get() {
    // Providers are read in the Factory constructor's parameter order: exception handler,
    // connectivity flow, categories flow, old app setting, management setting, filter converter,
    // then the language cookie. A new Factory is built and member-injected on every call.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new LanguageOldDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesFlowProvider.get(),
            languageOldAppSettingProvider.get(),
            languageManagementSettingProvider.get(),
            filterConverterProvider.get(),
            languageCookieProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and returns the instance
   * typed as the Dagger Factory interface.
   */
  public static Factory<LanguageOldDialogPresenter.Factory> create(
      MembersInjector<LanguageOldDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<Language> languageCookieProvider) {
    return new LanguageOldDialogPresenter_Factory_Factory(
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
