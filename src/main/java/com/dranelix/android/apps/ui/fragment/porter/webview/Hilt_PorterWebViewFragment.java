/*
 * A Hilt base layer for the Porter web view fragment. It wraps the fragment's context in a
 * component-aware context, builds the fragment component manager on demand and injects the
 * fragment once, on first attach. Both onAttach overloads create the wrapper and then call inject,
 * which casts generatedComponent() to PorterWebViewFragment_GeneratedInjector. getContext,
 * onGetLayoutInflater and the default view model factory all go through the same component, so
 * views and view models see the injected bindings.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dranelix.android.apps.ui.deeplink.Provider;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.webview.BaseWebViewModelFragment;
import com.dranelix.android.apps.ui.fragment.webview.clients.WebViewClientType;
import com.dranelix.android.apps.ui.fragment.webview.cookies.BaseCookieHandler;
import com.dranelix.android.apps.ui.fragment.webview.result.InterpreterResult;
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PorterWebViewFragment<T extends BaseViewModel, R extends InterpreterResult<AbstractBaseFragment>, C extends BaseCookieHandler> extends BaseWebViewModelFragment<T, R, C> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily from the host context on first attach or on a getContext call, then reused for
   * the life of this fragment object.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked creation in componentManager() gives other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second attach or a repeated inject() call does not inject
   * again.
   */
  private boolean injected = false;

  private boolean disableGetContextFix = false;

  public Hilt_PorterWebViewFragment(int layoutId, WebViewClientType clientType,
      Provider<String, InterpreterResult<AbstractBaseFragment>> interpreterProvider) {
    super(layoutId, clientType, interpreterProvider);
  }

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    ContextWrapper wrapper = componentContext;
    // A fragment reattached to a different activity would keep a wrapper over the old activity, so
    // a retained instance fails here instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the clone gives inflated views the component-aware wrapper instead of the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached with the fix active, this reports no context the way a plain fragment does.
    // With the fix disabled, it returns the wrapper even after the host context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's factory so that view models can be built through the fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once from the host context when the wrapper is created. Later calls keep this value.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two threads from both creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PorterWebViewFragment_GeneratedInjector) generatedComponent()).injectPorterWebViewFragment(UnsafeCasts.<PorterWebViewFragment>unsafeCast(this));
    }
  }
}
