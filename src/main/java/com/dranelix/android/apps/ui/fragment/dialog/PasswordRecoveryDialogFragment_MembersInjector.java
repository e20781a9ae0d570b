/*
 * Fills the injected fields of a PasswordRecoveryDialogFragment from two providers. The language
 * setting declared on the base dialog fragment is filled first, then
 * passwordRecoveryDialogPresenterFactory on this class. create builds an injector from the two
 * providers. The static injectPasswordRecoveryDialogPresenterFactory sets only the factory on an
 * existing instance.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.PasswordRecoveryDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryDialogFragment_MembersInjector
    implements MembersInjector<PasswordRecoveryDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<PasswordRecoveryDialogPresenter.Factory>
      passwordRecoveryDialogPresenterFactoryProvider;

  public PasswordRecoveryDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<PasswordRecoveryDialogPresenter.Factory>
          passwordRecoveryDialogPresenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() is called on it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert passwordRecoveryDialogPresenterFactoryProvider != null;
    this.passwordRecoveryDialogPresenterFactoryProvider =
        passwordRecoveryDialogPresenterFactoryProvider;
  }

  public static MembersInjector<PasswordRecoveryDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<PasswordRecoveryDialogPresenter.Factory>
          passwordRecoveryDialogPresenterFactoryProvider) {
    return new PasswordRecoveryDialogFragment_MembersInjector(
        languageOldAppSettingProvider, passwordRecoveryDialogPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryDialogFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the base injector, and this class's own field
    // after them.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // get() is called on every injection, so each instance receives whatever the provider returns
    // at that moment.
    instance.passwordRecoveryDialogPresenterFactory =
        passwordRecoveryDialogPresenterFactoryProvider.get();
  }

  /**
   * Sets only the presenter factory and leaves the language setting as it is; it calls get() on
   * the provider, just as injectMembers does.
   */
  public static void injectPasswordRecoveryDialogPresenterFactory(
      PasswordRecoveryDialogFragment instance,
      Provider<PasswordRecoveryDialogPresenter.Factory>
          passwordRecoveryDialogPresenterFactoryProvider) {
    instance.passwordRecoveryDialogPresenterFactory =
        passwordRecoveryDialogPresenterFactoryProvider.get();
  }
}
