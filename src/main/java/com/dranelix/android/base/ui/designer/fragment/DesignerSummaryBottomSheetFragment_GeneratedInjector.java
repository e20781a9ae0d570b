package com.dranelix.android.base.ui.designer.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DesignerSummaryBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = DesignerSummaryBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DesignerSummaryBottomSheetFragment_GeneratedInjector {
  void injectDesignerSummaryBottomSheetFragment(DesignerSummaryBottomSheetFragment designerSummaryBottomSheetFragment);
}
