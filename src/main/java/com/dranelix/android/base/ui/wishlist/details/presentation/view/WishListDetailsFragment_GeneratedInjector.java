package com.dranelix.android.base.ui.wishlist.details.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * WishListDetailsFragment.
 */
@OriginatingElement(
    topLevelClass = WishListDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishListDetailsFragment_GeneratedInjector {
  void injectWishListDetailsFragment(WishListDetailsFragment wishListDetailsFragment);
}
