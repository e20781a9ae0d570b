/*
 * Ties the BindsModule lazy key to its class: the string holds the view model's fully qualified
 * name, and the typed field keeps that class linked to the name.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PorterWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static PorterWebViewViewModel keepFieldType;
    public static String lazyClassKeyName = "com.dranelix.android.apps.ui.viewmodel.porter.viewmodel.PorterWebViewViewModel";
}
