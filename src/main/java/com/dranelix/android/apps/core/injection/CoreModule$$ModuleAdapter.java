/*
 * Describes CoreModule to Dagger's runtime: no injectable types, static injections or includes,
 * neither overriding nor complete, marked as a library, with newModule creating a fresh instance.
 */
package com.dranelix.android.apps.core.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module} for Dagger.
 */
public final class CoreModule$$ModuleAdapter extends ModuleAdapter<CoreModule> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public CoreModule$$ModuleAdapter() {
    super(CoreModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public CoreModule newModule() {
    return new CoreModule();
  }
}
