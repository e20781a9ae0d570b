/*
 * Fills the dependencies of a UserDetailsOldDialogFragment. On each injectMembers call, the
 * language-setting provider goes to the base dialog injector and the brand field receives
 * brandProvider.get(). create builds the injector from the two providers, and injectBrand sets
 * only the brand field.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsOldDialogFragment_MembersInjector implements MembersInjector<UserDetailsOldDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public UserDetailsOldDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider) {
    // Checked only when the JVM has assertions enabled.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
  }

  public static MembersInjector<UserDetailsOldDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider) {
    return new UserDetailsOldDialogFragment_MembersInjector(
        languageOldAppSettingProvider, brandProvider);
  }

  @Override
  public void injectMembers(UserDetailsOldDialogFragment instance) {
    // A null fragment fails before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // The fragment reads brand in onCreateDialog to choose the case of the dialog title.
    instance.brand = brandProvider.get();
  }

  public static void injectBrand(UserDetailsOldDialogFragment instance,
      Provider<Brand> brandProvider) {
    instance.brand = brandProvider.get();
  }
}
