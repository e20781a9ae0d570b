/*
 * Holds the class name string that keys the KeyModule map entry for HelpViewModel, with a typed
 * field that keeps the class referenced.
 */
package com.dranelix.android.apps.ui.viewmodel.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HelpViewModel keepFieldType;

  /**
   * Must match HelpViewModel's fully qualified name, and the shrinker may rewrite it when the
   * class is renamed.
   */
  public static String lazyClassKeyName = "com.dranelix.android.apps.ui.viewmodel.help.HelpViewModel";
}
