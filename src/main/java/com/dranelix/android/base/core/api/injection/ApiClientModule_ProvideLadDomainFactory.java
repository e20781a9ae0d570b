/*
 * Supplies the lad domain String by calling the module's provideLadDomain with no dependencies,
 * throwing NullPointerException if it returns null.
 */
package com.dranelix.android.base.core.api.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientModule_ProvideLadDomainFactory implements Factory<String> {
  private final ApiClientModule module;

  public ApiClientModule_ProvideLadDomainFactory(ApiClientModule module) {
    this.module = module;
  }

  public static ApiClientModule_ProvideLadDomainFactory create(ApiClientModule module) {
    return new ApiClientModule_ProvideLadDomainFactory(module);
  }

  public static String provideLadDomain(ApiClientModule module) {
    return Preconditions.checkNotNull(module.provideLadDomain(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // Calls the module on every get(); no value is stored here.
    return provideLadDomain(module);
  }
}
