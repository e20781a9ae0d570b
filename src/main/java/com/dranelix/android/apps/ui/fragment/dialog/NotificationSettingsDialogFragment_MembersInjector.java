/*
 * Fills the injected fields of a NotificationSettingsDialogFragment from two providers. The
 * language setting declared on the base dialog fragment is filled first, then the presenter
 * factory declared on this class. create builds an injector from the two providers.
 * injectPresenterFactory sets only the factory on an existing instance.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsDialogFragment_MembersInjector implements MembersInjector<NotificationSettingsDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<NotificationSettingsDialogPresenter.Factory> presenterFactoryProvider;

  public NotificationSettingsDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NotificationSettingsDialogPresenter.Factory> presenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() is called on it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<NotificationSettingsDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NotificationSettingsDialogPresenter.Factory> presenterFactoryProvider) {
    return new NotificationSettingsDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsDialogFragment instance) {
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
      NotificationSettingsDialogFragment instance,
      Provider<NotificationSettingsDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
