/*
 * Registers BaseActivityModule with Dagger's runtime: one members-injection key, for BaseActivity,
 * no static injections or includes, not overriding or complete, but marked library as the
 * annotation states.
 */
package com.dranelix.android.apps.ui.activity.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module} for Dagger.
 */
public final class BaseActivityModule$$ModuleAdapter extends ModuleAdapter<BaseActivityModule> {
  private static final String[] INJECTS = new String[] { "members/com.dranelix.android.apps.ui.activity.base.BaseActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public BaseActivityModule$$ModuleAdapter() {
    super(BaseActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public BaseActivityModule newModule() {
    // Returns a new instance on each call.
    return new BaseActivityModule();
  }
}
