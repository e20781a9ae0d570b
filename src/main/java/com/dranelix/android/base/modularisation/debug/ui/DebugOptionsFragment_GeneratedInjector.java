package com.dranelix.android.base.modularisation.debug.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of DebugOptionsFragment.
 */
@OriginatingElement(
    topLevelClass = DebugOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugOptionsFragment_GeneratedInjector {
  void injectDebugOptionsFragment(DebugOptionsFragment debugOptionsFragment);
}
