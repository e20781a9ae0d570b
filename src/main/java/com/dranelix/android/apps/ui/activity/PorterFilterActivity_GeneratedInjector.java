/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a PorterFilterActivity.
 */
package com.dranelix.android.apps.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PorterFilterActivity.class
)
@GeneratedEntryPoint
public interface PorterFilterActivity_GeneratedInjector {
  void injectPorterFilterActivity(PorterFilterActivity porterFilterActivity);
}
