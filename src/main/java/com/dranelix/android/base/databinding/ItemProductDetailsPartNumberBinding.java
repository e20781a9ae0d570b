/*
 * Binds the part number item layout, whose root frame layout doubles as the wrapper and holds one
 * required text view. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up the text child and builds the binding, or throws a NullPointerException naming the
 * missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsPartNumberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView partNumber;

    /**
     * Refers to the same object as the root, so changes to its padding or visibility affect the
     * whole item.
     */
    @NonNull
    public final FrameLayout partNumberWrapper;

    private ItemProductDetailsPartNumberBinding(@NonNull FrameLayout rootView,
            @NonNull TextView partNumber, @NonNull FrameLayout partNumberWrapper) {
        this.rootView = rootView;
        this.partNumber = partNumber;
        this.partNumberWrapper = partNumberWrapper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsPartNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsPartNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_details_part_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsPartNumberBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the shared throw below, with id
        // still holding the identifier that was not found.
        missingId: {
            id = R.id.part_number;
            TextView partNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partNumber == null) {
                break missingId;
            }

            // The root layout itself is the part number wrapper
            FrameLayout rootView0 = (FrameLayout) rootView;
            // The root is cast only after the child lookup, so a root that is not a FrameLayout
            // fails here with a ClassCastException.
            return new ItemProductDetailsPartNumberBinding(rootView0, partNumber, rootView0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
