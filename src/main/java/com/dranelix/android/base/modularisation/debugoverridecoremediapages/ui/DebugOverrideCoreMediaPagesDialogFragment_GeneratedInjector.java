/*
 * Lets the Hilt base class fill the dialog fragment's injected fields. Its inject() casts the
 * fragment component to this interface and calls the method below.
 */
package com.dranelix.android.base.modularisation.debugoverridecoremediapages.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * DebugOverrideCoreMediaPagesDialogFragment.
 */
@OriginatingElement(
    topLevelClass = DebugOverrideCoreMediaPagesDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugOverrideCoreMediaPagesDialogFragment_GeneratedInjector {
  /**
   * Reached only from the base's inject(), whose injected flag limits it to one call per instance,
   * though both onAttach overloads call inject().
   */
  void injectDebugOverrideCoreMediaPagesDialogFragment(DebugOverrideCoreMediaPagesDialogFragment debugOverrideCoreMediaPagesDialogFragment);
}
