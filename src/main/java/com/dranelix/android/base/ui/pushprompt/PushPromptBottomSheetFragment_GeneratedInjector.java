package com.dranelix.android.base.ui.pushprompt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * PushPromptBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = PushPromptBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushPromptBottomSheetFragment_GeneratedInjector {
  void injectPushPromptBottomSheetFragment(PushPromptBottomSheetFragment pushPromptBottomSheetFragment);
}
