package com.dranelix.android.base.ui.registerandlogin.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of RegisterAndLoginFragment.
 */
@OriginatingElement(
    topLevelClass = RegisterAndLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterAndLoginFragment_GeneratedInjector {
  void injectRegisterAndLoginFragment(RegisterAndLoginFragment registerAndLoginFragment);
}
