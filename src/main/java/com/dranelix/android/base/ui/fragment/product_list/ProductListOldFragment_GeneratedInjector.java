/*
 * Declares the Hilt entry point installed in the fragment component, so that component can inject
 * the members of a ProductListOldFragment.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductListOldFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductListOldFragment_GeneratedInjector {
    void injectProductListOldFragment(ProductListOldFragment productListOldFragment);
}
