/*
 * Fills ChangeCountryToOrderReturnDialogFragment from two providers. injectMembers sets the
 * inherited language setting through BaseDialogFragment_MembersInjector, then presenterFactory.
 * create builds the injector. injectPresenterFactory writes only the presenter factory, using a
 * fresh get() from the provider passed in.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryToOrderReturnDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCountryToOrderReturnDialogFragment_MembersInjector
    implements MembersInjector<ChangeCountryToOrderReturnDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider;

  public ChangeCountryToOrderReturnDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider
    // surfaces later at get().
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ChangeCountryToOrderReturnDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider) {
    return new ChangeCountryToOrderReturnDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryToOrderReturnDialogFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // Subclass field set after the base-class member, so both are in place when injection returns.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Leaves the language setting as it was; only presenterFactory changes.
   */
  public static void injectPresenterFactory(ChangeCountryToOrderReturnDialogFragment instance,
      Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
