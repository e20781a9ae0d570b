/*
 * Contributes the DesignerFavouritesViewModel key string to Hilt's set of view model keys, as the
 * HiltViewModelMap.KeySet qualifier shows. The value comes from KeyModule.provide(), and create()
 * returns a single shared factory instance.
 */
package com.dranelix.android.base.ui.designer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DesignerFavouritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DesignerFavouritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key throws a NullPointerException here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(DesignerFavouritesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DesignerFavouritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DesignerFavouritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
