/*
 * Holds the inflated tracking header layout, a FrameLayout root with one TextView child, so
 * callers reach that text view through a field. Both inflate overloads inflate the layout detached
 * and pass its root to bind, which finds the child by ID and builds the binding.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagTrackingHeaderBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView headerText;

    private ViewtagTrackingHeaderBinding(FrameLayout rootView, TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewtagTrackingHeaderBinding bind(View rootView) {
        int id;
        // A missing child breaks out of this labeled block to the error path below. When the child
        // is found, the binding is returned from inside the block.
        missingId: {
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new ViewtagTrackingHeaderBinding((FrameLayout) rootView, headerText);
        }
        // The exception message uses the resource name of the absent ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewtagTrackingHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewtagTrackingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view by hand means bind always receives the
        // layout root. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.viewtag_tracking_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
