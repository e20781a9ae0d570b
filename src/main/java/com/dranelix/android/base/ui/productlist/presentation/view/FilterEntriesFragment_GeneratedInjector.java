package com.dranelix.android.base.ui.productlist.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of FilterEntriesFragment.
 */
@OriginatingElement(
    topLevelClass = FilterEntriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterEntriesFragment_GeneratedInjector {
  void injectFilterEntriesFragment(FilterEntriesFragment filterEntriesFragment);
}
