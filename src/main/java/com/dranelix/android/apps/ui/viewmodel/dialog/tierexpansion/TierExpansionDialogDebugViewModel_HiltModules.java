/*
 * Registers TierExpansionDialogDebugViewModel with Hilt's view model lookup through two Dagger
 * modules. KeyModule, installed in the activity-retained component, adds the class to the key set
 * so Hilt treats the view model as injectable. BindsModule, installed in the view model component,
 * maps the same class key to the instance Dagger builds. Both modules use the same LazyClassKey,
 * which keeps the key set and the binding map matched. The outer class only groups them and cannot
 * be instantiated.
 */
package com.dranelix.android.apps.ui.viewmodel.dialog.tierexpansion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TierExpansionDialogDebugViewModel.class
)
public final class TierExpansionDialogDebugViewModel_HiltModules {
  private TierExpansionDialogDebugViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TierExpansionDialogDebugViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key is used; the boolean value just marks presence.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a ViewModel under its class key. The method has no body
     * because Dagger supplies the binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TierExpansionDialogDebugViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TierExpansionDialogDebugViewModel vm);
  }
}
