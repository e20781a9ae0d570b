package com.dranelix.android.base.ui.wishlist.shareprivate.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * WishListSharePrivateDialogFragment.
 */
@OriginatingElement(
    topLevelClass = WishListSharePrivateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishListSharePrivateDialogFragment_GeneratedInjector {
  void injectWishListSharePrivateDialogFragment(WishListSharePrivateDialogFragment wishListSharePrivateDialogFragment);
}
