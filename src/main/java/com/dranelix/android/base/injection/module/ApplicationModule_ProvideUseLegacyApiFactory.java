/*
 * Supplies a Boolean decided by the module's provideUseLegacyApi from a Context. get() resolves
 * the Context on each call and passes it through the static method, which rejects null.
 */
package com.dranelix.android.base.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUseLegacyApiFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUseLegacyApiFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The Context is fetched again on every call, so the answer comes from whatever the provider
    // yields at that time.
    return provideUseLegacyApi(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideUseLegacyApiFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUseLegacyApiFactory(module, contextProvider);
  }

  /**
   * The result is a boxed Boolean so it fits Provider<Boolean>. The check turns a null from the
   * module into a NullPointerException here instead of at a later unboxing.
   */
  public static Boolean provideUseLegacyApi(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUseLegacyApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
