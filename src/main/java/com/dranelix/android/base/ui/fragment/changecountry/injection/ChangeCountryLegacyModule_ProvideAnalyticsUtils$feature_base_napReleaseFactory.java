/*
 * Exposes the list module's analytics-utility provision method through Dagger's Factory interface.
 * It follows the same pattern as the confirmation module's analytics factory but is bound to a
 * different module type. get forwards to the static helper, which calls the module and rejects a
 * null result.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.android.base.utils.AnalyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryLegacyModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory implements Factory<AnalyticsUtils> {
  private final ChangeCountryLegacyModule module;

  public ChangeCountryLegacyModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory(
      ChangeCountryLegacyModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsUtils get() {
    return provideAnalyticsUtils$feature_base_napRelease(module);
  }

  public static ChangeCountryLegacyModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory create(
      ChangeCountryLegacyModule module) {
    return new ChangeCountryLegacyModule_ProvideAnalyticsUtils$feature_base_napReleaseFactory(module);
  }

  public static AnalyticsUtils provideAnalyticsUtils$feature_base_napRelease(
      ChangeCountryLegacyModule module) {
    // A null from the module throws a NullPointerException with this message; any other value is
    // returned as it is.
    return Preconditions.checkNotNull(module.provideAnalyticsUtils$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
