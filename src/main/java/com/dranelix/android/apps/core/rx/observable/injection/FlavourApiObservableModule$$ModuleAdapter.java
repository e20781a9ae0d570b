/*
 * Registers FlavourApiObservableModule with Dagger's runtime: no injectable types, static
 * injections or includes, not overriding, not complete, and marked library to match the module's
 * annotation. newModule returns a new instance on each call.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module} for Dagger.
 */
public final class FlavourApiObservableModule$$ModuleAdapter extends ModuleAdapter<FlavourApiObservableModule> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public FlavourApiObservableModule$$ModuleAdapter() {
    super(FlavourApiObservableModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public FlavourApiObservableModule newModule() {
    return new FlavourApiObservableModule();
  }
}
