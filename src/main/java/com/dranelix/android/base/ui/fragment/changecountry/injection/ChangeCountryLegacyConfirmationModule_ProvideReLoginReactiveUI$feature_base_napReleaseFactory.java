/*
 * Turns the confirmation module's re-login reactive UI provision method into a Dagger Factory. get
 * forwards to the static helper, which invokes the module method and checks the result for null.
 * The same module instance serves every get call, and the factory keeps no result between calls.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCountryLegacyConfirmationModule_ProvideReLoginReactiveUI$feature_base_napReleaseFactory implements Factory<ReLoginOldReactiveUi> {
  private final ChangeCountryLegacyConfirmationModule module;

  public ChangeCountryLegacyConfirmationModule_ProvideReLoginReactiveUI$feature_base_napReleaseFactory(
      ChangeCountryLegacyConfirmationModule module) {
    this.module = module;
  }

  @Override
  public ReLoginOldReactiveUi get() {
    return provideReLoginReactiveUI$feature_base_napRelease(module);
  }

  public static ChangeCountryLegacyConfirmationModule_ProvideReLoginReactiveUI$feature_base_napReleaseFactory create(
      ChangeCountryLegacyConfirmationModule module) {
    return new ChangeCountryLegacyConfirmationModule_ProvideReLoginReactiveUI$feature_base_napReleaseFactory(module);
  }

  public static ReLoginOldReactiveUi provideReLoginReactiveUI$feature_base_napRelease(
      ChangeCountryLegacyConfirmationModule module) {
    // A null result fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideReLoginReactiveUI$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
