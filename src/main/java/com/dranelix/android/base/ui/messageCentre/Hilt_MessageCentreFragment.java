/*
 * Injects MessageCentreFragment through Hilt when it attaches, and wraps its context and layout
 * inflater so that views and view models reach the fragment's dependency component. The component
 * manager is built lazily under a lock and shared by generatedComponent and inject. The wrapped
 * context is made once, on the first attach, and reused by getContext, which returns null until
 * the fragment has a host context (unless the context fix is disabled).
 */
package com.dranelix.android.base.ui.messageCentre;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MessageCentreFragment that injects it on attach. The type parameters pass straight
 * through to SimpleViewModelFragment.
 */
public abstract class Hilt_MessageCentreFragment<VM extends BaseViewModel> extends SimpleViewModelFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Both onAttach overloads call inject, and AndroidX's onAttach(Context) also calls
   * onAttach(Activity), so this flag keeps the fields from being injected twice.
   */
  private boolean injected = false;

  public Hilt_MessageCentreFragment() {
    super();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Volatile, so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private void initializeComponentContext() {
    // Built only once; later attaches keep the first wrapper, and the Activity overload checks
    // that it belongs to the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
  public Context getContext() {
    // Without a host context this returns null instead of a wrapper; with the fix disabled, a
    // wrapper is returned even then.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Reattaching a retained fragment to a different activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a repeated attach cannot inject a second time.
      injected = true;
      ((MessageCentreFragment_GeneratedInjector)generatedComponent()).injectMessageCentreFragment(UnsafeCasts.<MessageCentreFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that reaches this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models this fragment requests can get their dependencies
    // from Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
