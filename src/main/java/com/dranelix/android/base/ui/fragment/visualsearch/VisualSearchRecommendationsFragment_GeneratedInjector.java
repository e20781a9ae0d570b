package com.dranelix.android.base.ui.fragment.visualsearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * VisualSearchRecommendationsFragment.
 */
@OriginatingElement(
    topLevelClass = VisualSearchRecommendationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisualSearchRecommendationsFragment_GeneratedInjector {
  void injectVisualSearchRecommendationsFragment(VisualSearchRecommendationsFragment visualSearchRecommendationsFragment);
}
