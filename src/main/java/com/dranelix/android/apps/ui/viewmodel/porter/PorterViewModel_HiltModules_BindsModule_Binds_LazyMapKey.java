/*
 * Holds the class name string keying the BindsModule map entry for PorterViewModel, plus a typed
 * field that keeps the class referenced alongside that name.
 */
package com.dranelix.android.apps.ui.viewmodel.porter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PorterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PorterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranelix.android.apps.ui.viewmodel.porter.PorterViewModel";
}
