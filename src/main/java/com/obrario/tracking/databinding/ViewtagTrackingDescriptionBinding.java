/*
 * Binds the viewtag_tracking_description layout: bind finds the single required descriptionText
 * child under a FrameLayout root and either returns a binding holding both or throws a
 * NullPointerException that names the missing view's resource.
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

public final class ViewtagTrackingDescriptionBinding implements ViewBinding {
    public final TextView descriptionText;
    private final FrameLayout rootView;

    private ViewtagTrackingDescriptionBinding(FrameLayout rootView, TextView descriptionText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
    }

    public static ViewtagTrackingDescriptionBinding bind(View rootView) {
        int id = R.id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText != null) {
            // The root is cast only once the child is found; a root other than a FrameLayout
            // throws ClassCastException.
            return new ViewtagTrackingDescriptionBinding((FrameLayout) rootView, descriptionText);
        }
        // id never changes here, so the message always names descriptionText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewtagTrackingDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewtagTrackingDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the FrameLayout root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.viewtag_tracking_description, parent, false);
        // Needs a non-null parent when attachToParent is true.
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
