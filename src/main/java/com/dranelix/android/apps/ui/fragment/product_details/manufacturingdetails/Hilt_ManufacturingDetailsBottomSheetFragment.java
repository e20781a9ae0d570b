/*
 * Connects the manufacturing details bottom sheet to fragment-level dependency injection. On
 * attach it wraps the host context once, then injects the concrete subclass through the injector
 * interface taken from a lazily created component manager. getContext and onGetLayoutInflater hand
 * out wrapped contexts so lookups and inflated views reach the fragment component. The wrapper and
 * the injected flag are per-instance state shared by both onAttach overloads.
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.dranelix.android.apps.ui.fragment.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManufacturingDetailsBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that the two onAttach overloads, which both call it, inject only once.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Builds the wrapper only on the first call; later calls keep that first wrapper, so an attach
   * to another activity is caught in onAttach(Activity).
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
      // When the fragment is detached and the fix is enabled, null is returned rather than the
      // stale wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
          return null;
      }
      initializeComponentContext();
      return componentContext;
  }

  @Override
  public f0_2.c_2 getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
      if (!injected) {
          injected = true;
          ((ManufacturingDetailsBottomSheetFragment_GeneratedInjector) generatedComponent()).injectManufacturingDetailsBottomSheetFragment(UnsafeCasts.<ManufacturingDetailsBottomSheetFragment>unsafeCast(this));
      }
  }

  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      // Runs after super.onAttach so super.getContext() is set when the wrapper is built.
      initializeComponentContext();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater original = super.onGetLayoutInflater(bundle);
      return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Unlocked fast check, then a recheck under the lock, so racing first callers create only one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
