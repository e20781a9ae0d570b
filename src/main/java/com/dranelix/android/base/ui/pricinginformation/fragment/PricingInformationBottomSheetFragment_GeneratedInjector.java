package com.dranelix.android.base.ui.pricinginformation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * PricingInformationBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = PricingInformationBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PricingInformationBottomSheetFragment_GeneratedInjector {
  void injectPricingInformationBottomSheetFragment(PricingInformationBottomSheetFragment pricingInformationBottomSheetFragment);
}
