/*
 * A Dagger members injector for CountryMigrationDialogFragment. It sets the inherited
 * LanguageOldAppSetting field through the base dialog fragment's injector, then sets the
 * fragment's own presenterFactory.
 */
package com.dranelix.android.base.ui.fragment.migration;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.CountryMigrationDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryMigrationDialogFragment_MembersInjector implements MembersInjector<CountryMigrationDialogFragment> {
  /**
   * One provider per injected field: this one serves the base class field, the next one this
   * class's field.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryMigrationDialogPresenter.Factory> presenterFactoryProvider;

  public CountryMigrationDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryMigrationDialogPresenter.Factory> presenterFactoryProvider) {
    // These assertions run only with assertions enabled; otherwise a null provider first fails at
    // get() in injectMembers.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<CountryMigrationDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryMigrationDialogPresenter.Factory> presenterFactoryProvider) {
    return new CountryMigrationDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(CountryMigrationDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is injected before the subclass field, and both providers are queried
    // again on every call.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider.get());
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      CountryMigrationDialogFragment instance,
      Provider<CountryMigrationDialogPresenter.Factory> presenterFactoryProvider) {
    // Unlike injectMembers, this helper sets only presenterFactory and does not check instance for
    // null.
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
