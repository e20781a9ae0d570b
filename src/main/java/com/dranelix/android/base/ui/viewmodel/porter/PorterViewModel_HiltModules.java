/*
 * Registers PorterViewModel with Hilt's view model factory in two steps: a key-set entry at
 * activity-retained scope tells the factory that the class is injectable, and a binding in the
 * view model component supplies the instance when one is asked for.
 */
package com.dranelix.android.base.ui.viewmodel.porter;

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
    topLevelClass = PorterViewModel.class
)
public final class PorterViewModel_HiltModules {
  /**
   * The private constructor allows no instances; the class only groups the two modules.
   */
  private PorterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PorterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is ignored; only the presence of the class key in the set counts.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PorterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PorterViewModel vm);
  }
}
