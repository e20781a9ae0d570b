/*
 * Dagger Factory that supplies a Context by calling provideContext$feature_base_napRelease on the
 * CustomWebViewModule it holds. Each get() call invokes the module again and does not keep the
 * result here.
 */
package com.dranelix.android.base.ui.fragment.webview.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomWebViewModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final CustomWebViewModule module;

  public CustomWebViewModule_ProvideContext$feature_base_napReleaseFactory(CustomWebViewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static CustomWebViewModule_ProvideContext$feature_base_napReleaseFactory create(
      CustomWebViewModule module) {
    return new CustomWebViewModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(CustomWebViewModule instance) {
    // A null Context from the module is rejected with a NullPointerException carrying this
    // message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
