package com.dranelix.android.base.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DeviceLanguageChangedDialogFragment.
 */
@OriginatingElement(
    topLevelClass = DeviceLanguageChangedDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceLanguageChangedDialogFragment_GeneratedInjector {
  void injectDeviceLanguageChangedDialogFragment(DeviceLanguageChangedDialogFragment deviceLanguageChangedDialogFragment);
}
