/*
 * Hilt entry point installed in FragmentComponent; Hilt_ProductDetailsRecommendationsFragment
 * casts its component to this interface and calls its single method to inject a
 * ProductDetailsRecommendationsFragment.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailsRecommendationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductDetailsRecommendationsFragment_GeneratedInjector {
  void injectProductDetailsRecommendationsFragment(ProductDetailsRecommendationsFragment productDetailsRecommendationsFragment);
}
