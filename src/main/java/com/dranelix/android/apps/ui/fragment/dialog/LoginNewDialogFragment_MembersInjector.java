/*
 * Fills the injected fields of a LoginNewDialogFragment from three Dagger providers: the base
 * class's LanguageOldAppSetting through BaseDialogFragment_MembersInjector, then presenterFactory
 * and brand.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewDialogFragment_MembersInjector
    implements MembersInjector<LoginNewDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LoginNewDialogPresenter.Factory> presenterFactoryProvider;

  private final Provider<Brand> brandProvider;

  public LoginNewDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LoginNewDialogPresenter.Factory> presenterFactoryProvider,
      Provider<Brand> brandProvider) {
    // The asserts run only when assertions are enabled; otherwise null providers are stored as
    // given.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
  }

  public static MembersInjector<LoginNewDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LoginNewDialogPresenter.Factory> presenterFactoryProvider,
      Provider<Brand> brandProvider) {
    return new LoginNewDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider, brandProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether two injections share instances
   * depends on each provider's scope. A null instance raises NullPointerException before any field
   * is set.
   */
  @Override
  public void injectMembers(LoginNewDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.brand = brandProvider.get();
  }

  /**
   * Sets a single field, for callers that inject members one at a time.
   */
  public static void injectPresenterFactory(
      LoginNewDialogFragment instance,
      Provider<LoginNewDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectBrand(LoginNewDialogFragment instance, Provider<Brand> brandProvider) {
    instance.brand = brandProvider.get();
  }
}
