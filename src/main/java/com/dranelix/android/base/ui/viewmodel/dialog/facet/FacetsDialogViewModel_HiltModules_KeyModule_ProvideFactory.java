/*
 * Exposes the string key from FacetsDialogViewModel_HiltModules.KeyModule under the
 * HiltViewModelMap.KeySet qualifier, and keeps one shared factory instance.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.facet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacetsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    // Returns the single instance held by InstanceHolder, which the JVM creates once, when that
    // holder class is first initialized.
    public static FacetsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide returns null, so
    // callers never get a null key.
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FacetsDialogViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final FacetsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacetsDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
