package com.dranelix.android.base.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of CMFutureDateDialogFragment.
 */
@OriginatingElement(
    topLevelClass = CMFutureDateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CMFutureDateDialogFragment_GeneratedInjector {
  void injectCMFutureDateDialogFragment(CMFutureDateDialogFragment cMFutureDateDialogFragment);
}
