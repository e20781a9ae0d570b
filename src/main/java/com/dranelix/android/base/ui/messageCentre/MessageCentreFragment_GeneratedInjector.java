package com.dranelix.android.base.ui.messageCentre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of MessageCentreFragment.
 */
@OriginatingElement(
    topLevelClass = MessageCentreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageCentreFragment_GeneratedInjector {
  void injectMessageCentreFragment(MessageCentreFragment messageCentreFragment);
}
