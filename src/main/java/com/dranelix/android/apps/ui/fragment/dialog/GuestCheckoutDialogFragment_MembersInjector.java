/*
 * Injects a GuestCheckoutDialogFragment across three levels of its hierarchy. The language setting
 * goes through the base dialog injector, the Brand goes through the UserDetailsOldDialogFragment
 * injector, and the guest-checkout presenter factory goes directly into the fragment's own field.
 * Each of the three providers is held for the injector's lifetime and queried again on every
 * injectMembers call.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.GuestCheckoutDialogPresenter;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class GuestCheckoutDialogFragment_MembersInjector implements MembersInjector<GuestCheckoutDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<GuestCheckoutDialogPresenter.Factory> presenterFactoryProvider;

  public GuestCheckoutDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<GuestCheckoutDialogPresenter.Factory> presenterFactoryProvider) {
    // These asserts reject null providers only when assertions are enabled at runtime.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<GuestCheckoutDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<GuestCheckoutDialogPresenter.Factory> presenterFactoryProvider) {
    return new GuestCheckoutDialogFragment_MembersInjector(
        languageOldAppSettingProvider, brandProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(GuestCheckoutDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order runs from the topmost parent down to this class, so superclass fields are set
    // before the subclass field; each delegated step receives the provider itself, not its value.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    UserDetailsOldDialogFragment_MembersInjector.injectBrand(instance, brandProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Sets only presenterFactory and leaves the language setting and Brand untouched; it has no null
   * check, so a null instance fails with a plain NullPointerException on the field write.
   */
  public static void injectPresenterFactory(
      GuestCheckoutDialogFragment instance,
      Provider<GuestCheckoutDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
