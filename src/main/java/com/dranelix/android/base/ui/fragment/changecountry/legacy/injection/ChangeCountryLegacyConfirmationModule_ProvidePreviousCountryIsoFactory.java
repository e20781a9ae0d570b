/*
 * Supplies the previous country ISO string to Dagger by passing each get() call on to the stored
 * module's providePreviousCountryIso.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection;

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

  public static String providePreviousCountryIso(ChangeCountryLegacyConfirmationModule instance) {
    // A null from the module is rejected here. checkNotNull throws a NullPointerException carrying
    // this message instead of passing null on to whatever receives the string.
    return Preconditions.checkNotNull(instance.providePreviousCountryIso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
