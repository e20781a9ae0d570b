package com.dranelix.android.base.ui.fragment.migration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of UserRedirectFragment.
 */
@OriginatingElement(
    topLevelClass = UserRedirectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserRedirectFragment_GeneratedInjector {
  void injectUserRedirectFragment(UserRedirectFragment userRedirectFragment);
}
