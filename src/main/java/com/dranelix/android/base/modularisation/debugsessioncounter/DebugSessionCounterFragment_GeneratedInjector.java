package com.dranelix.android.base.modularisation.debugsessioncounter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DebugSessionCounterFragment.
 */
@OriginatingElement(
    topLevelClass = DebugSessionCounterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugSessionCounterFragment_GeneratedInjector {
  void injectDebugSessionCounterFragment(DebugSessionCounterFragment debugSessionCounterFragment);
}
