/*
 * Supplies the string key under which Hilt's view-model key set, named in the qualifier metadata,
 * registers ProductListOldViewModel. get() delegates to provide(), which returns the key module's
 * value and throws through Preconditions if that value is null. The factory holds no state, so
 * create() always returns one shared instance.
 */
package com.dranelix.android.base.ui.viewmodel.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductListOldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductListOldViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductListOldViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM loads this class only when create() first reads INSTANCE, so the
   * instance is made lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ProductListOldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductListOldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
