/*
 * A Hilt entry point in the fragment component; PorterFragment receives its injected fields
 * through injectPorterFragment.
 */
package com.dranelix.android.apps.ui.fragment.porter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = PorterFragment.class
)
public interface PorterFragment_GeneratedInjector {
  void injectPorterFragment(PorterFragment porterFragment);
}
