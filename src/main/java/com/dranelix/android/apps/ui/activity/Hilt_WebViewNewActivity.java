/*
 * Gives WebViewNewActivity the same one-time Hilt injection on top of WebViewNavigationActivity: a
 * context-available listener registered in the constructor triggers inject, which hands this
 * instance to its activity component.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WebViewNewActivity extends WebViewNavigationActivity {
  private boolean injected = false;

  public Hilt_WebViewNewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_WebViewNewActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // Set before injecting so that later calls, from the listener or elsewhere, are skipped.
    if (!injected) {
      injected = true;
      ((WebViewNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectWebViewNewActivity((WebViewNewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
