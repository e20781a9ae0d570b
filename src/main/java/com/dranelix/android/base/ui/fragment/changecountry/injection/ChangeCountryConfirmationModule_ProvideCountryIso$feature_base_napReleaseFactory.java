/*
 * Supplies the country ISO string held by a ChangeCountryConfirmationModule: get delegates to the
 * static method, which calls the module's provider method and rejects a null result.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryConfirmationModule_ProvideCountryIso$feature_base_napReleaseFactory implements Factory<String> {
  /**
   * The single module instance whose method answers every get call.
   */
  private final ChangeCountryConfirmationModule module;

  public ChangeCountryConfirmationModule_ProvideCountryIso$feature_base_napReleaseFactory(
      ChangeCountryConfirmationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCountryIso$feature_base_napRelease(module);
  }

  public static ChangeCountryConfirmationModule_ProvideCountryIso$feature_base_napReleaseFactory create(
      ChangeCountryConfirmationModule module) {
    return new ChangeCountryConfirmationModule_ProvideCountryIso$feature_base_napReleaseFactory(module);
  }

  public static String provideCountryIso$feature_base_napRelease(
      ChangeCountryConfirmationModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideCountryIso$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
