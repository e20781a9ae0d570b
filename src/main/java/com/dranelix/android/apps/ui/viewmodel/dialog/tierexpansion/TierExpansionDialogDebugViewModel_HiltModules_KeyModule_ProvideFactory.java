/*
 * Supplies KeyModule's boolean map entry to Dagger through a stateless singleton factory. get()
 * and provide() both delegate to KeyModule.provide(). create() returns the single instance kept in
 * InstanceHolder.
 */
package com.dranelix.android.apps.ui.viewmodel.dialog.tierexpansion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TierExpansionDialogDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TierExpansionDialogDebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TierExpansionDialogDebugViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded on the first call to create(), so the instance is built then, and class
   * loading makes that initialisation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TierExpansionDialogDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TierExpansionDialogDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
