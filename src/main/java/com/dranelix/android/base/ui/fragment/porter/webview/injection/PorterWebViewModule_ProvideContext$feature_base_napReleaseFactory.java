/*
 * Exposes the Context supplied by PorterWebViewModule as a Dagger Factory, and get() goes through
 * the static provide method to the module on every call.
 */
package com.dranelix.android.base.ui.fragment.porter.webview.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PorterWebViewModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final PorterWebViewModule module;

  public PorterWebViewModule_ProvideContext$feature_base_napReleaseFactory(
      PorterWebViewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static PorterWebViewModule_ProvideContext$feature_base_napReleaseFactory create(
      PorterWebViewModule module) {
    return new PorterWebViewModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(PorterWebViewModule instance) {
    // A null Context from the module raises a NullPointerException carrying this message, so users
    // of this binding never receive null.
    return Preconditions.checkNotNull(
        instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
