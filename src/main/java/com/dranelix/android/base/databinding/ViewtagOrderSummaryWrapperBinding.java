/*
 * Binding for the order summary wrapper layout that exposes only its root ConstraintLayout; no
 * children are looked up, so bind only checks for null and casts, and inflate delegates to it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewtagOrderSummaryWrapperBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ViewtagOrderSummaryWrapperBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ViewtagOrderSummaryWrapperBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView, before the cast.
        Objects.requireNonNull(view, "rootView");
        // A non-null root that is not a ConstraintLayout throws ClassCastException here.
        return new ViewtagOrderSummaryWrapperBinding((ConstraintLayout) view);
    }

    public static ViewtagOrderSummaryWrapperBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagOrderSummaryWrapperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_summary_wrapper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
