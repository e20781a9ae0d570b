/*
 * Fills ChangeCountryNewDialogFragment: first the inherited language setting through
 * BaseDialogFragment_MembersInjector, then internalPresenterFactory from its provider. No static
 * single-field setter is offered, so create followed by injectMembers is the only path shown.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryNewDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCountryNewDialogFragment_MembersInjector implements MembersInjector<ChangeCountryNewDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider;

  public ChangeCountryNewDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider
    // surfaces later at get().
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ChangeCountryNewDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new ChangeCountryNewDialogFragment_MembersInjector(languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryNewDialogFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // Writes the fragment field directly, so internalPresenterFactory must stay visible to this
    // package.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
