/*
 * Dagger Factory that supplies WebViewModule's deeplink Provider<String,
 * InterpreterResult<AbstractBaseFragment>> by calling
 * providesFlavourHandlers$feature_base_napRelease. It matches the CustomWebViewModule variant
 * except for the module type. Each get() calls the module again.
 */
package com.dranelix.android.base.ui.fragment.webview.injection;

import com.dranelix.android.base.ui.deeplink.Provider;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory implements Factory<Provider<String, InterpreterResult<AbstractBaseFragment>>> {
  private final WebViewModule module;

  public WebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory(
      WebViewModule module) {
    this.module = module;
  }

  @Override
  public Provider<String, InterpreterResult<AbstractBaseFragment>> get() {
    return providesFlavourHandlers$feature_base_napRelease(module);
  }

  /**
   * Static creation helper, equivalent to the constructor with the same module.
   */
  public static WebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory create(
      WebViewModule module) {
    return new WebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory(module);
  }

  public static Provider<String, InterpreterResult<AbstractBaseFragment>> providesFlavourHandlers$feature_base_napRelease(
      WebViewModule instance) {
    // checkNotNull throws with this message if the module returns null, so get() never yields a
    // null handler provider.
    return Preconditions.checkNotNull(instance.providesFlavourHandlers$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
