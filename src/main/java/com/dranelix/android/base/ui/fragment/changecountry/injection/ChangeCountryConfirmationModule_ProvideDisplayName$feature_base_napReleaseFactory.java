/*
 * Supplies the display name string from a ChangeCountryConfirmationModule; each get call goes
 * through the static method to the module and fails on null instead of returning it.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryConfirmationModule_ProvideDisplayName$feature_base_napReleaseFactory implements Factory<String> {
  private final ChangeCountryConfirmationModule module;

  public ChangeCountryConfirmationModule_ProvideDisplayName$feature_base_napReleaseFactory(
      ChangeCountryConfirmationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDisplayName$feature_base_napRelease(module);
  }

  public static ChangeCountryConfirmationModule_ProvideDisplayName$feature_base_napReleaseFactory create(
      ChangeCountryConfirmationModule module) {
    return new ChangeCountryConfirmationModule_ProvideDisplayName$feature_base_napReleaseFactory(module);
  }

  public static String provideDisplayName$feature_base_napRelease(
      ChangeCountryConfirmationModule instance) {
    // A null from the module raises a NullPointerException carrying this message; any other string
    // passes through unchanged.
    return Preconditions.checkNotNull(instance.provideDisplayName$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
