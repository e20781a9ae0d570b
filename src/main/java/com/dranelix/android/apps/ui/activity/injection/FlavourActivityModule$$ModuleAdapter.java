/*
 * Registers FlavourActivityModule with Dagger's runtime: no injectable types or static injections,
 * BaseActivityModule as the sole include, and neither overriding, complete nor library.
 */
package com.dranelix.android.apps.ui.activity.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module} for Dagger.
 */
public final class FlavourActivityModule$$ModuleAdapter extends ModuleAdapter<FlavourActivityModule> {
  /**
   * Empty, mirroring the module's empty injects list.
   */
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { BaseActivityModule.class, };

  public FlavourActivityModule$$ModuleAdapter() {
    super(FlavourActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public FlavourActivityModule newModule() {
    return new FlavourActivityModule();
  }

}
