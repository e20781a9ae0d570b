/*
 * Declares the injection entry point Hilt installs in the fragment component, through which a
 * FacetsDialogFragment receives its dependencies.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FacetsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FacetsDialogFragment_GeneratedInjector {
    /**
     * Called with the fragment being set up; fills its injectable members.
     */
    void injectFacetsDialogFragment(FacetsDialogFragment facetsDialogFragment);
}
