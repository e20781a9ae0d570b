/*
 * Registers PorterWebViewViewModel with Hilt's view model factory: one module marks the class as
 * known, and the other binds the instance that the view model component builds, so a screen asking
 * Hilt for this view model gets it with its dependencies injected.
 */
package com.dranelix.android.base.ui.viewmodel.porter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PorterWebViewViewModel.class
)
public final class PorterWebViewViewModel_HiltModules {
  private PorterWebViewViewModel_HiltModules() {
  }

  /**
   * Puts PorterWebViewViewModel's class key into the key set at activity-retained scope, marking
   * it as a known view model.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PorterWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the boolean carries no meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry is keyed by class name, matching the key-set entry, so a lookup under that key
     * yields the view model the component constructs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PorterWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PorterWebViewViewModel vm);
  }
}
