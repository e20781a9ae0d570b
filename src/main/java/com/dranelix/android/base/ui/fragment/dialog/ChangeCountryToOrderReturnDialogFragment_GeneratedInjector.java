/*
 * Declares the one method through which the fragment component fills the fields of
 * ChangeCountryToOrderReturnDialogFragment; Hilt finds it through the InstallIn and
 * GeneratedEntryPoint annotations.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * ChangeCountryToOrderReturnDialogFragment.
 */
@OriginatingElement(
    topLevelClass = ChangeCountryToOrderReturnDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeCountryToOrderReturnDialogFragment_GeneratedInjector {
  void injectChangeCountryToOrderReturnDialogFragment(ChangeCountryToOrderReturnDialogFragment changeCountryToOrderReturnDialogFragment);
}
