/*
 * Binds the porter filters layout under a ConstraintLayout root: a cancel floating action button,
 * a filter RecyclerView and a BottomNavigationView. Both inflate overloads parse
 * R.layout.fragment_porter_filters and pass the result to bind, which needs all three children and
 * throws naming the first missing one.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPorterFiltersBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final FloatingActionButton buttonCancel;

    public final RecyclerView filterRecyclerView;

    /**
     * Required like the other fields: bind throws if R.id.invisible_bottom_navigation is absent,
     * whatever that view's visibility in the layout.
     */
    public final BottomNavigationView invisibleBottomNavigation;

    private FragmentPorterFiltersBinding(ConstraintLayout constraintLayout,
            FloatingActionButton floatingActionButton, RecyclerView recyclerView,
            BottomNavigationView bottomNavigationView) {
        this.rootView = constraintLayout;
        this.buttonCancel = floatingActionButton;
        this.filterRecyclerView = recyclerView;
        this.invisibleBottomNavigation = bottomNavigationView;
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPorterFiltersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The one-argument overload calls this with a null viewGroup and false, the only combination
     * in which a null parent is usable.
     */
    public static FragmentPorterFiltersBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_porter_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only three lookups, in the order button_cancel, filter_recycler_view,
     * invisible_bottom_navigation; no sub-layout bindings are involved.
     */
    public static FragmentPorterFiltersBinding bind(View view) {
        int id = R.id.button_cancel;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (floatingActionButton != null) {
            id = R.id.filter_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.invisible_bottom_navigation;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
                if (bottomNavigationView != null) {
                    return new FragmentPorterFiltersBinding((ConstraintLayout) view, floatingActionButton, recyclerView, bottomNavigationView);
                }
            }
        }
        // id is the last ID tried; e.g. if the button exists but the list does not, the message
        // names R.id.filter_recycler_view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
