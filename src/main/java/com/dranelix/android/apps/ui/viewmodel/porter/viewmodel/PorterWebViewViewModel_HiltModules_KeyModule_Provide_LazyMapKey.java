/*
 * Plays the same role as the BindsModule key record, for KeyModule's entry. Its string and typed
 * field name the same view model class, so both lazy keys resolve to it.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PorterWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static PorterWebViewViewModel keepFieldType;
    public static String lazyClassKeyName = "com.dranelix.android.apps.ui.viewmodel.porter.viewmodel.PorterWebViewViewModel";
}
