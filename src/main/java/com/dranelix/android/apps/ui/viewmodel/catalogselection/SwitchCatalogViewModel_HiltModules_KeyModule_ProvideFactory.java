/*
 * Dagger factory for KeyModule's key-set entry. get() boxes the result of provide(), which
 * delegates to SwitchCatalogViewModel_HiltModules.KeyModule.provide(). create() returns one shared
 * instance, because the factory holds no state.
 */
package com.dranelix.android.apps.ui.viewmodel.catalogselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchCatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @SuppressWarnings("InlineMeSuggester")
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwitchCatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwitchCatalogViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when this nested class is first initialized, which happens on
  // the first create() call.
  public static final class InstanceHolder {
    static final SwitchCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchCatalogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
