/*
 * Builds TierExpansionDialogDebugViewModel instances for Dagger from a provider of the debug
 * consent setting. get() pulls a setting from the provider and hands it to newInstance, which
 * calls the constructor directly. create() only wraps the provider. No view model is cached here,
 * so each get() produces a new one.
 */
package com.dranelix.android.apps.ui.viewmodel.dialog.tierexpansion;

import javax.inject.Provider;

import com.dranelix.data.persistence.settings.TierExpansionConsentDebugAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TierExpansionDialogDebugViewModel_Factory implements Factory<TierExpansionDialogDebugViewModel> {
  private final Provider<TierExpansionConsentDebugAppSetting> tierExpansionConsentDebugAppSettingProvider;

  public TierExpansionDialogDebugViewModel_Factory(
      Provider<TierExpansionConsentDebugAppSetting> tierExpansionConsentDebugAppSettingProvider) {
    this.tierExpansionConsentDebugAppSettingProvider = tierExpansionConsentDebugAppSettingProvider;
  }

  @Override
  public TierExpansionDialogDebugViewModel get() {
    // A setting is fetched on every call; whether it is the same object each time depends on the
    // provider's binding.
    return newInstance(tierExpansionConsentDebugAppSettingProvider.get());
  }

  public static TierExpansionDialogDebugViewModel_Factory create(
      Provider<TierExpansionConsentDebugAppSetting> tierExpansionConsentDebugAppSettingProvider) {
    return new TierExpansionDialogDebugViewModel_Factory(tierExpansionConsentDebugAppSettingProvider);
  }

  /**
   * Skips the provider, so callers that already hold a setting can build the view model directly.
   */
  public static TierExpansionDialogDebugViewModel newInstance(
      TierExpansionConsentDebugAppSetting tierExpansionConsentDebugAppSetting) {
    return new TierExpansionDialogDebugViewModel(tierExpansionConsentDebugAppSetting);
  }
}
