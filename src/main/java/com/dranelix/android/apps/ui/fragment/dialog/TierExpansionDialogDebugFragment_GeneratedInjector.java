/*
 * Fragment-component entry point through which the Hilt base class injects
 * TierExpansionDialogDebugFragment. inject() casts generatedComponent() to this type and calls its
 * single method.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TierExpansionDialogDebugFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TierExpansionDialogDebugFragment_GeneratedInjector {
  void injectTierExpansionDialogDebugFragment(
      TierExpansionDialogDebugFragment tierExpansionDialogDebugFragment);
}
