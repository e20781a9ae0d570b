/*
 * Binds the porter layout under a FrameLayout root: a LinearLayout stored as
 * editorialInitialProgressBar, a RecyclerView, a floating action button and an error sub-layout.
 * Inflating R.layout.fragment_porter feeds bind. bind resolves the four children by ID and builds
 * the instance only if all exist; otherwise it throws with the first missing ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPorterBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Typed as LinearLayout: bind casts the view found under R.id.editorial_initial_progress_bar
     * to LinearLayout, so a ProgressBar under that ID would fail with ClassCastException.
     */
    public final LinearLayout editorialInitialProgressBar;

    public final RecyclerView editorialRecyclerView;

    public final FloatingActionButton porterFab;

    public final ViewErrorBinding viewError;

    private FragmentPorterBinding(FrameLayout frameLayout,
            LinearLayout linearLayout, RecyclerView recyclerView,
            FloatingActionButton floatingActionButton, ViewErrorBinding viewErrorBinding) {
        this.rootView = frameLayout;
        this.editorialInitialProgressBar = linearLayout;
        this.editorialRecyclerView = recyclerView;
        this.porterFab = floatingActionButton;
        this.viewError = viewErrorBinding;
    }

    @Override // h2.a_2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPorterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. The inflater also uses it for layout
     * params even when not attaching.
     */
    public static FragmentPorterBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_porter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the progress wrapper, recycler view, FAB and view_error in that order.
     * ViewErrorBinding.bind is called only inside the final constructor call, after every lookup
     * has passed.
     */
    public static FragmentPorterBinding bind(View view) {
        int id = R.id.editorial_initial_progress_bar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.editorial_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.porter_fab;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
                if (floatingActionButton != null) {
                    id = R.id.view_error;
                    View errorView = ViewBindings.findChildViewById(view, id);
                    if (errorView != null) {
                        return new FragmentPorterBinding((FrameLayout) view, linearLayout, recyclerView,
                                floatingActionButton, ViewErrorBinding.bind(errorView));
                    }
                }
            }
        }
        // Example: if porter_fab is absent, the first two lookups succeed, id is R.id.porter_fab,
        // and its resource name goes into the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
