/*
 * Supplies the String that the module's provideDefaultEnvironmentLegacy returns and rejects null.
 * get() and the static method share that one path.
 */
package com.dranelix.android.base.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDefaultEnvironmentLegacyFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDefaultEnvironmentLegacyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked again on each call, and no value is kept between calls.
    return provideDefaultEnvironmentLegacy(module);
  }

  public static ApplicationModule_ProvideDefaultEnvironmentLegacyFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultEnvironmentLegacyFactory(module);
  }

  public static String provideDefaultEnvironmentLegacy(ApplicationModule instance) {
    // Only null is rejected here; an empty string passes the check unchanged.
    return Preconditions.checkNotNull(instance.provideDefaultEnvironmentLegacy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
