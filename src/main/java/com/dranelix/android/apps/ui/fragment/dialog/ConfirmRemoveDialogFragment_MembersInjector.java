/*
 * Gives a ConfirmRemoveDialogFragment its dependencies from two providers, which are held from
 * construction onward. injectMembers first passes the language-setting provider to the base dialog
 * injector. It then sets the fragment's presenter factory from its own provider.
 * injectPresenterFactory repeats only that second step, for callers that inject that one field
 * alone.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRemoveDialogFragment_MembersInjector implements MembersInjector<ConfirmRemoveDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled. Otherwise
   * a null provider is stored and fails later, with a NullPointerException at injection.
   */
  public ConfirmRemoveDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider) {  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ConfirmRemoveDialogFragment> create(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider) {  
      return new ConfirmRemoveDialogFragment_MembersInjector(languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmRemoveDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, following the class hierarchy.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    // The provider is asked again on every injection. Whether that gives a fresh factory depends
    // on how the binding is scoped.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * No null check on instance here, unlike injectMembers; a null instance fails on the field
   * write.
   */
  public static void injectPresenterFactory(ConfirmRemoveDialogFragment instance, Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
