/*
 * Hilt entry point installed in FragmentComponent. The component implements
 * injectDesignerFavouritesFragment to fill the fragment's injected fields, so the fragment obtains
 * its dependencies through this interface.
 */
package com.dranelix.android.base.ui.designer.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DesignerFavouritesFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface DesignerFavouritesFragment_GeneratedInjector {
  void injectDesignerFavouritesFragment(DesignerFavouritesFragment designerFavouritesFragment);
}
