/*
 * Fills the injected fields of a NotificationSettingsFragment from two providers. The language
 * setting declared on the base dialog fragment is filled first, then internalPresenterFactory on
 * this class. create builds an injector from the two providers; there is no static method here for
 * setting the factory alone.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector
    implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<NotificationSettingsPresenter.Factory> internalPresenterFactoryProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NotificationSettingsPresenter.Factory> internalPresenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; a null provider otherwise fails only
    // when injection calls get() on it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NotificationSettingsPresenter.Factory> internalPresenterFactoryProvider) {
    return new NotificationSettingsFragment_MembersInjector(
        languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled through the base injector before this class's own field.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // The provider is asked anew on each injection, so every instance gets whatever it returns at
    // that moment.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
