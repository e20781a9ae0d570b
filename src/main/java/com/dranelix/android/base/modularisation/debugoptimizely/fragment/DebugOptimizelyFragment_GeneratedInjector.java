package com.dranelix.android.base.modularisation.debugoptimizely.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DebugOptimizelyFragment.
 */
@OriginatingElement(
    topLevelClass = DebugOptimizelyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugOptimizelyFragment_GeneratedInjector {
  void injectDebugOptimizelyFragment(DebugOptimizelyFragment debugOptimizelyFragment);
}
