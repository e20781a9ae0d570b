/*
 * Describes FlavourFragmentModule to Dagger. LandingFragment and EventFragment are its
 * members-injection entry points, with no static injections or includes.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import dagger.internal.ModuleAdapter;

public final class FlavourFragmentModule$$ModuleAdapter extends ModuleAdapter<FlavourFragmentModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.dranelix.android.apps.ui.fragment.LandingFragment",
    "members/com.dranelix.android.apps.ui.fragment.event.EventFragment"
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };
  private static final Class<?>[] INCLUDES = new Class[] {
  };

  public FlavourFragmentModule$$ModuleAdapter() {
    // The same flag order as the other adapters: no overrides, not complete, library.
    super(FlavourFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public FlavourFragmentModule newModule() {
    return new FlavourFragmentModule();
  }
}
