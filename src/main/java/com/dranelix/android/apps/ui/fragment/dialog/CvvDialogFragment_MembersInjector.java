/*
 * Gives a CvvDialogFragment its dependencies. injectMembers hands the language-setting provider to
 * the base dialog injector, then sets the fragment's CVV presenter factory from the second
 * provider. Both providers are stored at construction and read on each injection.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.CvvDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CvvDialogFragment_MembersInjector implements MembersInjector<CvvDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider;

  /**
   * Null checks happen only with assertions enabled. Otherwise a null provider surfaces as a
   * NullPointerException when injectMembers calls it.
   */
  public CvvDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider) {  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert cvvPresenterFactoryProvider != null;
    this.cvvPresenterFactoryProvider = cvvPresenterFactoryProvider;
  }

  public static MembersInjector<CvvDialogFragment> create(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider) {  
      return new CvvDialogFragment_MembersInjector(languageOldAppSettingProvider, cvvPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CvvDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    // The provider is called on every injection, so each injected fragment gets whatever the
    // binding yields at that moment.
    instance.cvvPresenterFactory = cvvPresenterFactoryProvider.get();
  }
}
