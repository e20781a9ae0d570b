/*
 * Supplies the key-set flag for ManufacturingDetailsViewModel by delegating to KeyModule.provide,
 * boxed to Boolean in get, while create hands back one shared instance.
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManufacturingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManufacturingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManufacturingDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first call to create, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ManufacturingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManufacturingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
