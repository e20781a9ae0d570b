/*
 * Exposes the confirmation module's previous country ISO string as a Dagger Factory of String.
 * Each get calls the module method again through the static helper.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryLegacyConfirmationModule_ProvidePreviousCountryIsoFactory implements Factory<String> {
  private final ChangeCountryLegacyConfirmationModule module;

  public ChangeCountryLegacyConfirmationModule_ProvidePreviousCountryIsoFactory(
      ChangeCountryLegacyConfirmationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreviousCountryIso(module);
  }

  public static ChangeCountryLegacyConfirmationModule_ProvidePreviousCountryIsoFactory create(
      ChangeCountryLegacyConfirmationModule module) {
    return new ChangeCountryLegacyConfirmationModule_ProvidePreviousCountryIsoFactory(module);
  }

  public static String providePreviousCountryIso(ChangeCountryLegacyConfirmationModule module) {
    // A null from the module throws a NullPointerException with this message, so consumers can
    // rely on getting a non-null string.
    return Preconditions.checkNotNull(module.providePreviousCountryIso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
