/*
 * Registers SwitchCatalogViewModel with Hilt's view model lookup through two nested Dagger
 * modules. KeyModule, installed in the activity-retained component, adds the class to the view
 * model key set. BindsModule, installed in the view model component, maps the same class key to
 * the injected instance, typed as ViewModel.
 */
package com.dranelix.android.apps.ui.viewmodel.catalogselection;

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

@OriginatingElement(
    topLevelClass = SwitchCatalogViewModel.class
)
public final class SwitchCatalogViewModel_HiltModules {
  private SwitchCatalogViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SwitchCatalogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body: it returns the injected SwitchCatalogViewModel upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SwitchCatalogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SwitchCatalogViewModel viewModel);
  }
}
