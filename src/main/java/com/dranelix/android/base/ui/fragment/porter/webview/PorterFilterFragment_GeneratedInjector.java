/*
 * Hilt entry point, installed in FragmentComponent, whose single method takes a
 * PorterFilterFragment and has that component fill its injected fields.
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
    topLevelClass = PorterFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PorterFilterFragment_GeneratedInjector {
  void injectPorterFilterFragment(PorterFilterFragment porterFilterFragment);
}
