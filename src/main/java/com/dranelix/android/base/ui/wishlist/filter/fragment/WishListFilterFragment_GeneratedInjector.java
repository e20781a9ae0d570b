package com.dranelix.android.base.ui.wishlist.filter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * WishListFilterFragment.
 */
@OriginatingElement(
    topLevelClass = WishListFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishListFilterFragment_GeneratedInjector {
  void injectWishListFilterFragment(WishListFilterFragment wishListFilterFragment);
}
