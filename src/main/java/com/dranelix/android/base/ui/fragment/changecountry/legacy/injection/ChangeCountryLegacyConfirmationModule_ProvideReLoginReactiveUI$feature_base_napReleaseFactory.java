/*
 * Supplies a ReLoginOldReactiveUi to Dagger by calling the stored module's
 * provideReLoginReactiveUI$feature_base_napRelease method on every get(), with nothing cached in
 * between.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection;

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
      ChangeCountryLegacyConfirmationModule instance) {
    // The module method decides whether each call yields a new object or a shared one. This
    // wrapper only ensures the result is not null; otherwise it throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideReLoginReactiveUI$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
