/*
 * Binds the line divider layout, whose FrameLayout root has no child views to look up. As a
 * result, bind only checks the root for null and casts it. Each inflate overload inflates the
 * layout detached, adds the root to the parent if asked, then calls bind.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagTrackingLineDividerBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ViewtagTrackingLineDividerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewtagTrackingLineDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new ViewtagTrackingLineDividerBinding((FrameLayout) rootView);
    }

    public static ViewtagTrackingLineDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewtagTrackingLineDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root rather
        // than the parent. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.viewtag_tracking_line_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
