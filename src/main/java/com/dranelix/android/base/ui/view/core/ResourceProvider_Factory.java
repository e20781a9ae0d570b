package com.dranelix.android.base.ui.view.core;

import android.content.Context;

import dagger.internal.Factory;

import f.a.a;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final a<Context> contextProvider;

  public ResourceProvider_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // Each call creates a new ResourceProvider; this factory keeps no instance of its own between
    // calls.
    return newInstance(contextProvider.get());
  }

  public static ResourceProvider_Factory create(a<Context> contextProvider) {
    return new ResourceProvider_Factory(contextProvider);
  }

  public static ResourceProvider newInstance(Context context) {
    return new ResourceProvider(context);
  }
}
