/*
 * Dagger Factory that supplies a Context by calling provideContext$feature_base_napRelease on the
 * WebViewModule it holds. It repeats the module call on every get().
 */
package com.dranelix.android.base.ui.fragment.webview.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final WebViewModule module;

  public WebViewModule_ProvideContext$feature_base_napReleaseFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static WebViewModule_ProvideContext$feature_base_napReleaseFactory create(
      WebViewModule module) {
    return new WebViewModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(WebViewModule instance) {
    // checkNotNull throws with this message when the module returns null, because the binding is
    // not @Nullable.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
