/*
 * Wraps an inflated view whose root is a LinearLayout and exposes nothing but that root; there are
 * no child lookups, so bind only checks for null and casts.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagRecommendationsModuleBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewtagRecommendationsModuleBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ViewtagRecommendationsModuleBinding bind(View view) {
        // Null input throws a NullPointerException with the message "rootView"; a non-null view of
        // another type fails the LinearLayout cast with ClassCastException instead.
        if (view != null) {
            return new ViewtagRecommendationsModuleBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewtagRecommendationsModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagRecommendationsModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The single-argument overload passes a null parent with attachToParent false; this
        // overload adds to viewGroup only when asked, which then needs viewGroup non-null.
        View inflate = layoutInflater.inflate(R.layout.viewtag_recommendations_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // b.w.a
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
