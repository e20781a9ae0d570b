package com.dranelix.android.base.ui.fragment.subcategories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of SubcategoriesFragment.
 */
@OriginatingElement(
    topLevelClass = SubcategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubcategoriesFragment_GeneratedInjector {
  void injectSubcategoriesFragment(SubcategoriesFragment subcategoriesFragment);
}
