/*
 * Hilt entry point, installed in FragmentComponent, whose single method takes a
 * PorterWebViewFragment and has that component fill its injected fields.
 */
package com.dranelix.android.base.ui.fragment.porter.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is generated code. Do not modify!
 */
@OriginatingElement(
    topLevelClass = PorterWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PorterWebViewFragment_GeneratedInjector {
  void injectPorterWebViewFragment(PorterWebViewFragment porterWebViewFragment);
}
