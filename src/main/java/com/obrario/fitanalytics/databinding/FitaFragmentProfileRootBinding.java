/*
 * Wraps a layout whose root is itself a ViewFlipper, so bind looks up no children and stores that
 * one root twice: as rootView for getRoot and as profileViewFlipper for callers. inflate builds
 * the layout and passes its root to bind.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.obrario.fitanalytics.R;

import androidx.viewbinding.ViewBinding;

public final class FitaFragmentProfileRootBinding implements ViewBinding {
    private final ViewFlipper rootView;
    public final ViewFlipper profileViewFlipper;

    private FitaFragmentProfileRootBinding(ViewFlipper viewFlipper, ViewFlipper viewFlipper2) {
        rootView = viewFlipper;
        profileViewFlipper = viewFlipper2;
    }

    /**
     * A null view throws NullPointerException with the message rootView; a non-null view that is
     * not a ViewFlipper throws ClassCastException at the cast.
     */
    public static FitaFragmentProfileRootBinding bind(View view) {
        if (view != null) {
            ViewFlipper viewFlipper = (ViewFlipper) view;
            return new FitaFragmentProfileRootBinding(viewFlipper, viewFlipper);
        }
        throw new NullPointerException("rootView");
    }

    public static FitaFragmentProfileRootBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FitaFragmentProfileRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__fragment_profile_root, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.ViewBinding
    public ViewFlipper getRoot() {
        return rootView;
    }
}
