/*
 * Supplies the String from the module's provideDefaultOldLanguage and rejects null. get()
 * delegates to the static method, so the two always agree.
 */
package com.dranelix.android.base.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDefaultOldLanguageFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDefaultOldLanguageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call goes back to the module, and this class keeps no copy of the String.
    return provideDefaultOldLanguage(module);
  }

  public static ApplicationModule_ProvideDefaultOldLanguageFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultOldLanguageFactory(module);
  }

  public static String provideDefaultOldLanguage(ApplicationModule instance) {
    // The check covers null only, so any non-null String, including an empty one, is passed
    // through.
    return Preconditions.checkNotNull(instance.provideDefaultOldLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
