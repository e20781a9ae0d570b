/*
 * Binds the payease redirect layout: a toolbar and its title, a RecyclerView and a
 * NestedScrollView, under a LinearLayout root. Inflating R.layout.fragment_payease_redirect leads
 * into bind, which resolves the four children by ID and throws naming the first one it cannot
 * find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayeaseRedirectBinding implements ViewBinding {
    /**
     * The view handed to bind becomes this root after a cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView payeaseRedirectRecyclerView;

    /**
     * scrollView and the RecyclerView are each looked up by their own ID under the root, so bind
     * does not depend on how they are nested.
     */
    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    private FragmentPayeaseRedirectBinding(LinearLayout linearLayout,
            RecyclerView recyclerView, NestedScrollView nestedScrollView, Toolbar toolbar2,
            TextView textView) {
        this.rootView = linearLayout;
        this.payeaseRedirectRecyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.toolbar = toolbar2;
        this.toolbarTitle = textView;
    }

    @Override // h2.a_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPayeaseRedirectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup ends in a NullPointerException from addView,
     * before bind runs.
     */
    public static FragmentPayeaseRedirectBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_payease_redirect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run recycler view, scroll view, toolbar, toolbar title; id is reassigned before each
     * one, so the failure message names the view that returned null.
     */
    public static FragmentPayeaseRedirectBinding bind(View view) {
        int id = R.id.payease_redirect_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (nestedScrollView != null) {
                id = R.id.toolbar;
                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar2 != null) {
                    id = R.id.toolbar_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new FragmentPayeaseRedirectBinding((LinearLayout) view, recyclerView,
                                nestedScrollView, toolbar2, textView);
                    }
                }
            }
        }
        // Example: a layout lacking only toolbar_title passes the first three checks and throws
        // with the resource name of R.id.toolbar_title.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
