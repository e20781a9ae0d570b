package com.dranelix.android.base.ui.guestordertracking.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of GuestOrderTrackingFragment.
 */
@OriginatingElement(
    topLevelClass = GuestOrderTrackingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GuestOrderTrackingFragment_GeneratedInjector {
  void injectGuestOrderTrackingFragment(GuestOrderTrackingFragment guestOrderTrackingFragment);
}
