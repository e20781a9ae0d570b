/*
 * Registers ManufacturingDetailsViewModel for injected creation. BindsModule, in the view model
 * component, puts the instance into a map keyed by its class, while KeyModule, in the
 * activity-retained component, adds the same class key to a key set. The factory that builds view
 * models uses the key set to tell which classes it should create from the map.
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

import androidx.lifecycle.c0_2;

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
    topLevelClass = ManufacturingDetailsViewModel.class
)
public final class ManufacturingDetailsViewModel_HiltModules {
  private ManufacturingDetailsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ManufacturingDetailsViewModel.class)
    @HiltViewModelMap
    public abstract c0_2 binds(ManufacturingDetailsViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ManufacturingDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the value just marks the class as present.
      return true;
    }
  }
}
