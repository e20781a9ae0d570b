/*
 * Injects SearchActivity's Hilt dependencies once per instance. The constructor registers a
 * listener that calls inject when the activity's context becomes available, and inject asks the
 * activity's component to fill the fields.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Context;

import com.dranelix.android.apps.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SearchActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_SearchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SearchActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes repeat calls do nothing, so fields are injected only once for each activity
    // instance.
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSearchActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
