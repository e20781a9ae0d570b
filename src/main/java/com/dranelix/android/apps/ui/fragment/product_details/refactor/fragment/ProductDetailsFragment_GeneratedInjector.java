/*
 * Entry point in the fragment component; Hilt_ProductDetailsFragment casts its component to this
 * type and calls the single method to fill the fragment's injected fields.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductDetailsFragment_GeneratedInjector {
   void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
