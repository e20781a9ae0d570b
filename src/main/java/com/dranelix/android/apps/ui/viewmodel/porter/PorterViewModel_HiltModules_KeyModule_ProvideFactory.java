/*
 * Supplies the Boolean value of the KeyModule key-set entry for PorterViewModel. get and provide
 * both delegate to KeyModule.provide. Since the factory has no state, create returns one shared
 * instance held in InstanceHolder.
 */
package com.dranelix.android.apps.ui.viewmodel.porter;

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
    // Autoboxes the primitive true into the Boolean required by Factory<Boolean>.
    return provide();
  }

  public static PorterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance serves all callers. It is built lazily when InstanceHolder is
    // first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PorterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PorterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PorterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
