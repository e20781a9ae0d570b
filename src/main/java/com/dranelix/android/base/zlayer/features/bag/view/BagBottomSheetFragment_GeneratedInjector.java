package com.dranelix.android.base.zlayer.features.bag.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of BagBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = BagBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BagBottomSheetFragment_GeneratedInjector {
  void injectBagBottomSheetFragment(BagBottomSheetFragment bagBottomSheetFragment);
}
