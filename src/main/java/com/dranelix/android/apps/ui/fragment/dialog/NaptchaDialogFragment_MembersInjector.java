/*
 * Fills the injected fields of a NaptchaDialogFragment from two providers. The language setting
 * declared on the base dialog fragment is filled first, then the presenter factory declared on
 * this class. create builds an injector from the two providers, and injectPresenterFactory sets
 * only the factory on an existing instance.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.NaptchaDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaptchaDialogFragment_MembersInjector implements MembersInjector<NaptchaDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<NaptchaDialogPresenter.Factory> presenterFactoryProvider;

  public NaptchaDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NaptchaDialogPresenter.Factory> presenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() is called on it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<NaptchaDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NaptchaDialogPresenter.Factory> presenterFactoryProvider) {
    return new NaptchaDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(NaptchaDialogFragment instance) {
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
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Sets only presenterFactory and leaves the language setting as it is.
   */
  public static void injectPresenterFactory(
      NaptchaDialogFragment instance,
      Provider<NaptchaDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
