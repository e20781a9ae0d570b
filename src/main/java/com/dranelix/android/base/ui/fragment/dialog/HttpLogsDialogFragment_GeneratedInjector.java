package com.dranelix.android.base.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * HttpLogsDialogFragment.
 */
@OriginatingElement(
    topLevelClass = HttpLogsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HttpLogsDialogFragment_GeneratedInjector {
  void injectHttpLogsDialogFragment(HttpLogsDialogFragment httpLogsDialogFragment);
}
