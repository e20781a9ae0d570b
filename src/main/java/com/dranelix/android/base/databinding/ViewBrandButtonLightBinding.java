/*
 * Binds the light brand button layout to typed final fields for a progress bar, separator, subtext
 * and main text, with the root itself exposed as the wrapper. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up the four children in order, throws on the
 * first one missing, then casts the root to FrameLayout. It uses the same ids as the dark variant
 * and differs only in the layout resource it inflates.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewBrandButtonLightBinding implements ViewBinding {
    /**
     * Holds the same object as brandButtonWrapper, since bind passes the cast root for both.
     */
    private final FrameLayout rootView;

    public final ProgressBar brandButtonProgress;

    public final View brandButtonSeparator;

    public final TextView brandButtonSubtext;

    public final TextView brandButtonText;

    public final FrameLayout brandButtonWrapper;

    private ViewBrandButtonLightBinding(FrameLayout rootView, ProgressBar brandButtonProgress,
                                        View brandButtonSeparator, TextView brandButtonSubtext, TextView brandButtonText,
                                        FrameLayout brandButtonWrapper) {
        this.rootView = rootView;
        this.brandButtonProgress = brandButtonProgress;
        this.brandButtonSeparator = brandButtonSeparator;
        this.brandButtonSubtext = brandButtonSubtext;
        this.brandButtonText = brandButtonText;
        this.brandButtonWrapper = brandButtonWrapper;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewBrandButtonLightBinding inflate(LayoutInflater inflater) {
        // Inflates with no container, so the root has no layout params until the caller places it.
        return inflate(inflater, null, false);
    }

    public static ViewBrandButtonLightBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Attachment is left to the branch below, so the view is added at most once. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_brand_button_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBrandButtonLightBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each step writes id before its lookup, so a break leaves id naming the first missing
        // view. For example, if the progress bar and separator exist but brand_button_subtext does
        // not, id ends as R.id.brand_button_subtext.
        missingId: {
            id = R.id.brand_button_progress;
            ProgressBar brandButtonProgress = rootView.findViewById(id);
            if (brandButtonProgress == null) {
                break missingId;
            }

            id = R.id.brand_button_separator;
            View brandButtonSeparator = rootView.findViewById(id);
            if (brandButtonSeparator == null) {
                break missingId;
            }

            id = R.id.brand_button_subtext;
            TextView brandButtonSubtext = rootView.findViewById(id);
            if (brandButtonSubtext == null) {
                break missingId;
            }

            id = R.id.brand_button_text;
            TextView brandButtonText = rootView.findViewById(id);
            if (brandButtonText == null) {
                break missingId;
            }

            // The cast happens only after the four lookups succeed. A root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout brandButtonWrapper = (FrameLayout) rootView;

            return new ViewBrandButtonLightBinding((FrameLayout) rootView, brandButtonProgress,
                    brandButtonSeparator, brandButtonSubtext, brandButtonText, brandButtonWrapper);
        }
        // Only a break reaches this point. getResourceName gives a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a binding with null fields, so every field of a returned
        // instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
