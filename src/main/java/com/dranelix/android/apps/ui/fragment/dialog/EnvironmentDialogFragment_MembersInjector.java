/*
 * Gives an EnvironmentDialogFragment its dependencies. The language-setting provider goes to the
 * base dialog injector. The fragment's internalPresenterFactory field is then filled from the
 * second provider. Both providers are fixed when the injector is built and reused for every
 * fragment it injects.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.EnvironmentDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentDialogFragment_MembersInjector implements MembersInjector<EnvironmentDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider;

  /**
   * Null providers are caught here only with assertions enabled. Otherwise the failure moves to
   * injectMembers.
   */
  public EnvironmentDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider) {  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<EnvironmentDialogFragment> create(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider) {  
      return new EnvironmentDialogFragment_MembersInjector(languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base dialog fields are injected before the subclass's own field.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    // A new get() runs per injection. Whether the factory is shared depends on the binding's
    // scope.
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
