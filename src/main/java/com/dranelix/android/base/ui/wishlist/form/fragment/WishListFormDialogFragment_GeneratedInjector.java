package com.dranelix.android.base.ui.wishlist.form.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of
 * WishListFormDialogFragment.
 */
@OriginatingElement(
    topLevelClass = WishListFormDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WishListFormDialogFragment_GeneratedInjector {
  void injectWishListFormDialogFragment(WishListFormDialogFragment wishListFormDialogFragment);
}
