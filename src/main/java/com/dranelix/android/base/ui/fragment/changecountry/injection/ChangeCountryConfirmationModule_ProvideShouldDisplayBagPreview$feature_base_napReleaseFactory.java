/*
 * Supplies the bag preview flag read from a ChangeCountryConfirmationModule, calling the module
 * again on each get so the answer is never cached here.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import dagger.internal.Factory;

public final class ChangeCountryConfirmationModule_ProvideShouldDisplayBagPreview$feature_base_napReleaseFactory implements Factory<Boolean> {
  private final ChangeCountryConfirmationModule module;

  public ChangeCountryConfirmationModule_ProvideShouldDisplayBagPreview$feature_base_napReleaseFactory(
      ChangeCountryConfirmationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideShouldDisplayBagPreview$feature_base_napRelease(module);
  }

  public static ChangeCountryConfirmationModule_ProvideShouldDisplayBagPreview$feature_base_napReleaseFactory create(
      ChangeCountryConfirmationModule module) {
    return new ChangeCountryConfirmationModule_ProvideShouldDisplayBagPreview$feature_base_napReleaseFactory(module);
  }

  /**
   * Returns a primitive boolean, so there is no null check as in the string factories; get
   * autoboxes the result into a Boolean.
   */
  public static boolean provideShouldDisplayBagPreview$feature_base_napRelease(
      ChangeCountryConfirmationModule instance) {
    return instance.provideShouldDisplayBagPreview$feature_base_napRelease();
  }
}
