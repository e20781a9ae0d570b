/*
 * Binds the viewtag_empty_view layout, which has no child views to look up: bind only checks the
 * root for null and wraps it as a FrameLayout.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagEmptyViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewtagEmptyViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ViewtagEmptyViewBinding bind(View rootView) {
        if (rootView != null) {
            // A root that is not a FrameLayout throws ClassCastException here.
            return new ViewtagEmptyViewBinding((FrameLayout) rootView);
        }
        // A null root is rejected here with a message naming the parameter rather than a resource
        // id.
        throw new NullPointerException("rootView");
    }

    public static ViewtagEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewtagEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the FrameLayout itself for bind.
        View root = inflater.inflate(R.layout.viewtag_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
