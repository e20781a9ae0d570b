/*
 * Entry point installed in the fragment component; the bottom sheet's base class casts its
 * component to this interface and calls its one method to inject a
 * ManufacturingDetailsBottomSheetFragment's fields.
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManufacturingDetailsBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManufacturingDetailsBottomSheetFragment_GeneratedInjector {
  void injectManufacturingDetailsBottomSheetFragment(
      ManufacturingDetailsBottomSheetFragment manufacturingDetailsBottomSheetFragment);
}
