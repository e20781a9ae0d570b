/*
 * Exposes the Boolean from PorterViewModel_HiltModules.KeyModule.provide() as a Dagger factory
 * qualified for Hilt's view model key set. create() hands out one shared instance kept in a nested
 * holder class.
 */
package com.dranelix.android.base.ui.viewmodel.porter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PorterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static PorterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PorterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PorterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PorterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
