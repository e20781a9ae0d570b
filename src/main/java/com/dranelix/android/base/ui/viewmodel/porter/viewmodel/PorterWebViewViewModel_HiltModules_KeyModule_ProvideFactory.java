/*
 * Wraps PorterWebViewViewModel_HiltModules.KeyModule.provide() as a Dagger Boolean factory
 * carrying Hilt's view model key set qualifier. create() always returns the one instance held by
 * the nested holder class, and get() boxes provide()'s result.
 */
package com.dranelix.android.base.ui.viewmodel.porter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PorterWebViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the instance until create() first touches it, relying on JVM
   * class initialisation for thread safety.
   */
  private static final class InstanceHolder {
    static final PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
