/*
 * Exposes PorterWebViewModule's flavour handlers as a Dagger Factory: a provider that maps a
 * String to an InterpreterResult over AbstractBaseFragment. get() asks the module again on each
 * call, and the static method rejects a null result.
 */
package com.dranelix.android.base.ui.fragment.porter.webview.injection;

import com.dranelix.android.base.ui.deeplink.Provider;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The bound type uses the app's deeplink Provider interface imported above, not
 * javax.inject.Provider; it is the value handed out, while Dagger's Factory is what supplies it.
 */
public final class PorterWebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory implements Factory<Provider<String, InterpreterResult<AbstractBaseFragment>>> {
  private final PorterWebViewModule module;

  public PorterWebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory(
      PorterWebViewModule module) {
    this.module = module;
  }

  @Override
  public Provider<String, InterpreterResult<AbstractBaseFragment>> get() {
    return providesFlavourHandlers$feature_base_napRelease(module);
  }

  public static PorterWebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory create(
      PorterWebViewModule module) {
    return new PorterWebViewModule_ProvidesFlavourHandlers$feature_base_napReleaseFactory(module);
  }

  public static Provider<String, InterpreterResult<AbstractBaseFragment>> providesFlavourHandlers$feature_base_napRelease(
      PorterWebViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFlavourHandlers$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
