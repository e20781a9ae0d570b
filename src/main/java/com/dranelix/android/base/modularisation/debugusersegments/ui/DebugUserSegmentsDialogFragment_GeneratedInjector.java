package com.dranelix.android.base.modularisation.debugusersegments.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DebugUserSegmentsDialogFragment.
 */
@OriginatingElement(
    topLevelClass = DebugUserSegmentsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugUserSegmentsDialogFragment_GeneratedInjector {
  void injectDebugUserSegmentsDialogFragment(DebugUserSegmentsDialogFragment debugUserSegmentsDialogFragment);
}
