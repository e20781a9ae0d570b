/*
 * Binds the fragment_tracking_manage layout, rooted at a LinearLayout, to four required children.
 * bind looks them up in a fixed order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException that names the first missing view. Both inflate overloads route
 * the new root through bind.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obrario.tracking.R;
import com.obrario.tracking.internal.ui.component.TrackingConsentsButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrackingManageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TrackingConsentsButton saveButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private FragmentTrackingManageBinding(LinearLayout rootView, RecyclerView recyclerView, TrackingConsentsButton saveButton, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static FragmentTrackingManageBinding bind(View rootView) {
        // id always holds the id of the lookup that failed: it starts as the first one, and each
        // else branch copies the failing step's id into it before control falls through to the
        // throw.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            int id2 = R.id.saveButton;
            TrackingConsentsButton saveButton = (TrackingConsentsButton) ViewBindings.findChildViewById(rootView, id2);
            if (saveButton != null) {
                int id3 = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id3);
                if (toolbar != null) {
                    int id4 = R.id.toolbar_title;
                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (toolbarTitle != null) {
                        return new FragmentTrackingManageBinding((LinearLayout) rootView, recyclerView, saveButton, toolbar, toolbarTitle);
                    }
                    id = id4;
                } else {
                    // Example: if recyclerView and saveButton are found but toolbar is not, id
                    // becomes id3 and the message ends with toolbar's resource name.
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentTrackingManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrackingManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build parent-based layout
        // params while still returning the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_tracking_manage, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
