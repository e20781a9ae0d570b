/*
 * Describes BaseFragmentModule to Dagger. It lists BaseFragment as the only members-injection
 * entry point and BaseActivityModule as the single include, and newModule supplies the instance.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import com.dranelix.android.apps.ui.activity.injection.BaseActivityModule;

import dagger.internal.ModuleAdapter;

public final class BaseFragmentModule$$ModuleAdapter extends ModuleAdapter<BaseFragmentModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.dranelix.android.apps.ui.fragment.base.BaseFragment"
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };
  private static final Class<?>[] INCLUDES = new Class[] {
    BaseActivityModule.class
  };

  public BaseFragmentModule$$ModuleAdapter() {
    // The flags after the arrays are, in order: no overrides, not complete, library.
    super(BaseFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public BaseFragmentModule newModule() {
    return new BaseFragmentModule();
  }
}
