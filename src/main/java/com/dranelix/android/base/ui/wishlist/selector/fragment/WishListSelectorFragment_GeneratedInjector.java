package com.dranelix.android.base.ui.wishlist.selector.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of WishListSelectorFragment.
 */
@OriginatingElement(
    topLevelClass = WishListSelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishListSelectorFragment_GeneratedInjector {
  void injectWishListSelectorFragment(WishListSelectorFragment wishListSelectorFragment);
}
