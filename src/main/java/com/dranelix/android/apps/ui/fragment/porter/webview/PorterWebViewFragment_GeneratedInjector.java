/*
 * Hilt entry point, installed in FragmentComponent, that declares a single method through which
 * PorterWebViewFragment receives its injected members.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PorterWebViewFragment.class)
@GeneratedEntryPoint
public interface PorterWebViewFragment_GeneratedInjector {
  void injectPorterWebViewFragment(PorterWebViewFragment arg0);
}
