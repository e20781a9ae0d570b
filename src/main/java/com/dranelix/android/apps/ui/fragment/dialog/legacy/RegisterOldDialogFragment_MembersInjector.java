/*
 * Fills the dependencies of a RegisterOldDialogFragment from two providers, one for the language
 * setting and one for the presenter factory. On each injectMembers call, the language provider is
 * handed to the base dialog injector and the factory from presenterFactoryProvider.get() is stored
 * in the fragment's field. create is a static way to build the injector, and
 * injectPresenterFactory sets only the factory field.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.RegisterDialogOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterOldDialogFragment_MembersInjector implements MembersInjector<RegisterOldDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<RegisterDialogOldPresenter.Factory> presenterFactoryProvider;

  public RegisterOldDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<RegisterDialogOldPresenter.Factory> presenterFactoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<RegisterOldDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<RegisterDialogOldPresenter.Factory> presenterFactoryProvider) {
    return new RegisterOldDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterOldDialogFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through the base injector, and then the fragment's own
    // field.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      RegisterOldDialogFragment instance,
      Provider<RegisterDialogOldPresenter.Factory> presenterFactoryProvider) {
    // Unlike injectMembers this has no null check, so a null instance fails at the field write,
    // after get() has already run.
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
