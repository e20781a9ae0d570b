/*
 * Injects a LanguageDialogFragment. The language setting goes through the base dialog injector,
 * and the language presenter factory is stored in the fragment's languagePresenterFactory field.
 * Unlike the other injectors alongside it, this one offers no static per-field helper, so create
 * and injectMembers are its only entry points.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.LanguageDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class LanguageDialogFragment_MembersInjector implements MembersInjector<LanguageDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider;

  public LanguageDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider) {
    // With assertions disabled, a null provider passes through here and only fails once
    // injectMembers uses it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languagePresenterFactoryProvider != null;
    this.languagePresenterFactoryProvider = languagePresenterFactoryProvider;
  }

  public static MembersInjector<LanguageDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider) {
    return new LanguageDialogFragment_MembersInjector(languageOldAppSettingProvider, languagePresenterFactoryProvider);
  }

  @Override
  public void injectMembers(LanguageDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is set first, then the subclass field; the setting's provider is
    // passed on unread, while the factory provider is read here with get().
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    instance.languagePresenterFactory = languagePresenterFactoryProvider.get();
  }
}
