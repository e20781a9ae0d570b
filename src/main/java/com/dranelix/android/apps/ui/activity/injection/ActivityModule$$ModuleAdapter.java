/*
 * Registers ActivityModule with Dagger's runtime, naming the eight activities it can inject
 * members into and BaseActivityModule as its include; the module is neither overriding, complete
 * nor a library.
 */
package com.dranelix.android.apps.ui.activity.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module} for Dagger.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Members-injection keys, one for each class in ActivityModule's injects list and in the same
   * order; the two lists must change together.
   */
  private static final String[] INJECTS = new String[] { "members/com.dranelix.android.apps.ui.activity.LandingActivity", "members/com.dranelix.android.apps.ui.activity.AppSetupActivity", "members/com.dranelix.android.apps.ui.activity.BootstrapActivity", "members/com.dranelix.android.apps.ui.activity.WebViewActivity", "members/com.dranelix.android.apps.ui.activity.HelpActivity", "members/com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity", "members/com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity", "members/com.dranelix.android.apps.ui.activity.MediaPlayerActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { BaseActivityModule.class, };

  public ActivityModule$$ModuleAdapter() {
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ActivityModule newModule() {
    // Returns a new module instance on each call.
    return new ActivityModule();
  }
}
