package com.dranelix.android.base.ui.fragment.changecountry.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of ChangeCountryFragment.
 */
@OriginatingElement(
    topLevelClass = ChangeCountryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeCountryFragment_GeneratedInjector {
  void injectChangeCountryFragment(ChangeCountryFragment changeCountryFragment);
}
