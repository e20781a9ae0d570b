package com.dranelix.android.base.ui.account.usersessions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of DebugUserSessionsFragment.
 */
@OriginatingElement(
    topLevelClass = DebugUserSessionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugUserSessionsFragment_GeneratedInjector {
  void injectDebugUserSessionsFragment(DebugUserSessionsFragment debugUserSessionsFragment);
}
