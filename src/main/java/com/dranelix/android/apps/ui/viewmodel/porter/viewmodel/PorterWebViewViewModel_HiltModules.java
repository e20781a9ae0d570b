/*
 * Registers PorterWebViewViewModel with Hilt's view-model lookup through two modules that share
 * one LazyClassKey. BindsModule maps that key to the view model, typed as ViewModel, inside
 * ViewModelComponent. KeyModule adds the same key to a key set in ActivityRetainedComponent, so
 * the key set and the binding map line up on the same class.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

@OriginatingElement(topLevelClass = PorterWebViewViewModel.class)
public final class PorterWebViewViewModel_HiltModules {
    /**
     * Private, because the class only groups the two nested modules.
     */
    private PorterWebViewViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        @Binds
        @LazyClassKey(PorterWebViewViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(PorterWebViewViewModel porterWebViewViewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @LazyClassKey(PorterWebViewViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value true only marks that the key is present in the key set.
            return true;
        }

        private KeyModule() {
        }
    }
}
