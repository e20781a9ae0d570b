/*
 * Base for the product details fragment, generic over its view model type, that performs field
 * injection when the fragment attaches. Both onAttach overloads wrap the attached context once and
 * then call inject, which casts the component from the lazily built manager to the fragment's
 * injector. Overrides of getContext, the default view model factory and onGetLayoutInflater route
 * lookups through that component.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.dranelix.android.apps.ui.fragment.base.ViewModelFragment;
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductDetailsFragment<VM extends BaseViewModel> extends ViewModelFragment<VM> implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call; a second attach finds it true and skips injection.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * The null check makes this idempotent, so the first attach decides the wrapper for the
   * fragment's lifetime.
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
      // Before attach or after detach super.getContext() is null; unless the fix flag was
      // disabled, callers then get null.
      if (super.getContext() == null && !disableGetContextFix) {
          return null;
      }
      initializeComponentContext();
      return componentContext;
  }

  @Override
  public f0_2.c_2 getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so injectable view models are built from the component, with
      // the superclass factory kept as fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
      if (!injected) {
          injected = true;
          ((ProductDetailsFragment_GeneratedInjector) generatedComponent()).injectProductDetailsFragment(UnsafeCasts.<ProductDetailsFragment>unsafeCast(this));
      }
  }

  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater original = super.onGetLayoutInflater(bundle);
      // Inflation uses a clone whose context wraps the original inflater, so inflated views can
      // see fragment bindings.
      return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Fails when an existing wrapper belongs to a different activity, the case of a fragment
    // retained across activity recreation.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
