/*
 * Supplies the boolean for KeyModule's key-set entry. get() boxes the value of
 * KeyModule.provide(), which is always true.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    // Holds the single shared factory. The holder is initialized only on first access through
    // create(), and class initialization makes that creation happen once across threads.
    public static final class InstanceHolder {
        static final PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PorterWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PorterWebViewViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
