/*
 * Holds references to the packaging information layout: a toolbar with its title, a RecyclerView,
 * and error and loading sub-layouts, each wrapped in its own binding type. Inflation goes through
 * R.layout.fragment_packaging_information and then bind. bind checks five child IDs in order,
 * wrapping the two sub-layouts as it finds them, and builds the instance only if none is missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPackagingInformationBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to ConstraintLayout; any other root type raises
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ViewErrorBinding packagingInformationErrorWrapper;

    public final ViewLoadingBinding packagingInformationLoadingWrapper;

    public final RecyclerView packagingInformationRecyclerView;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    private FragmentPackagingInformationBinding(ConstraintLayout constraintLayout,
            ViewErrorBinding viewErrorBinding, ViewLoadingBinding viewLoadingBinding,
            RecyclerView recyclerView, Toolbar toolbar2, TextView textView) {
        this.rootView = constraintLayout;
        this.packagingInformationErrorWrapper = viewErrorBinding;
        this.packagingInformationLoadingWrapper = viewLoadingBinding;
        this.packagingInformationRecyclerView = recyclerView;
        this.toolbar = toolbar2;
        this.toolbarTitle = textView;
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPackagingInformationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup lets the inflater derive layout params from it even though attachToRoot is
     * false. Attaching, if requested, happens in the separate addView step and needs a non-null
     * viewGroup.
     */
    public static FragmentPackagingInformationBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_packaging_information, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the error wrapper, loading wrapper, recycler view, toolbar and toolbar title in that
     * order; the first null result ends the chain with id still set to that ID.
     */
    public static FragmentPackagingInformationBinding bind(View view) {
        int id = R.id.packaging_information_error_wrapper;
        View errorView = ViewBindings.findChildViewById(view, id);
        if (errorView != null) {
            // The error wrapper is bound at once, so ViewErrorBinding.bind has already run if a
            // later lookup fails.
            ViewErrorBinding bind = ViewErrorBinding.bind(errorView);
            id = R.id.packaging_information_loading_wrapper;
            View loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView != null) {
                ViewLoadingBinding bind2 = ViewLoadingBinding.bind(loadingView);
                id = R.id.packaging_information_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar2 != null) {
                        id = R.id.toolbar_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            return new FragmentPackagingInformationBinding((ConstraintLayout) view,
                                    bind, bind2, recyclerView, toolbar2, textView);
                        }
                    }
                }
            }
        }
        // Example: if the loading wrapper is absent, the message carries the resource name of
        // R.id.packaging_information_loading_wrapper, and no later ID is checked.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
