/*
 * Adapts the confirmation module's analytics-utility provision method to Dagger's Factory
 * interface. get delegates to the static helper, which calls the module method and rejects a null
 * result with Dagger's Preconditions check. The module instance is held for the factory's whole
 * lifetime, so every get call asks the same module.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.android.base.utils.AnalyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryLegacyConfirmationModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory implements Factory<AnalyticsUtils> {
  private final ChangeCountryLegacyConfirmationModule module;

  public ChangeCountryLegacyConfirmationModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory(ChangeCountryLegacyConfirmationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsUtils get() {
    return provideAnalyticsUtils$feature_base_napRelease(module);
  }

  public static ChangeCountryLegacyConfirmationModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory create(
      ChangeCountryLegacyConfirmationModule module) {
    return new ChangeCountryLegacyConfirmationModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory(module);
  }

  public static AnalyticsUtils provideAnalyticsUtils$feature_base_napRelease(
      ChangeCountryLegacyConfirmationModule module) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(module.provideAnalyticsUtils$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
