/*
 * Dagger factory for KeyModule's key-set entry. get() boxes the result of provide(), which
 * delegates to CreditHistoryViewModel_HiltModules.KeyModule.provide(). create() returns one shared
 * instance, because the factory holds no state.
 */
package com.dranelix.android.apps.ui.viewmodel.account;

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
public final class CreditHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @SuppressWarnings("InlineMeSuggester")
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when this nested class is first initialized, which happens on
  // the first create() call.
  public static final class InstanceHolder {
    static final CreditHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
