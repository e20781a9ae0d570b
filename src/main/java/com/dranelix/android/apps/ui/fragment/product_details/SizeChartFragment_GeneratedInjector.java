/*
 * Entry point in FragmentComponent through which Hilt_SizeChartFragment injects a
 * SizeChartFragment once its component is cast to this interface.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SizeChartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SizeChartFragment_GeneratedInjector {
  void injectSizeChartFragment(SizeChartFragment sizeChartFragment);
}
