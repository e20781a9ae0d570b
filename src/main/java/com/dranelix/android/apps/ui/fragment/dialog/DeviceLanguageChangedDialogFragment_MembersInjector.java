/*
 * Gives a DeviceLanguageChangedDialogFragment the language setting through the base dialog
 * injector, and a presenter factory through its own provider. injectMembers does both in that
 * order after rejecting a null instance. The static injectPresenterFactory sets only the presenter
 * factory, so a caller can inject that field by itself.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.DeviceLanguageChangedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLanguageChangedDialogFragment_MembersInjector implements MembersInjector<DeviceLanguageChangedDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<DeviceLanguageChangedPresenter.Factory> presenterFactoryProvider;

  /**
   * The asserts run only with assertions enabled. Without them, a null provider is accepted here
   * and fails at the first injection.
   */
  public DeviceLanguageChangedDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<DeviceLanguageChangedPresenter.Factory> presenterFactoryProvider) {  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<DeviceLanguageChangedDialogFragment> create(Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<DeviceLanguageChangedPresenter.Factory> presenterFactoryProvider) {  
      return new DeviceLanguageChangedDialogFragment_MembersInjector(languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceLanguageChangedDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base dialog members come first, then this class's field.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    // Each call asks the provider again, so repeated injection can replace the stored factory.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes; a null instance throws on the field assignment.
   */
  public static void injectPresenterFactory(DeviceLanguageChangedDialogFragment instance, Provider<DeviceLanguageChangedPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
