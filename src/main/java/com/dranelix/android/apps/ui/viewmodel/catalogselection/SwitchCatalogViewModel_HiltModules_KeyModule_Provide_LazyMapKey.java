/*
 * Holds the class name used as the lazy map key for SwitchCatalogViewModel; the typed
 * keepFieldType field keeps that class referenced so the name stays valid.
 */
package com.dranelix.android.apps.ui.viewmodel.catalogselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SwitchCatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SwitchCatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranelix.android.apps.ui.viewmodel.catalogselection.SwitchCatalogViewModel";
}
