/*
 * Binds the dark brand button layout to typed final fields for a progress bar, separator, subtext
 * and main text, with the root itself exposed as the wrapper. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up the four children in order, throws on the
 * first one missing, then casts the root to FrameLayout. It looks up the same ids as the light
 * variant and differs only in the layout it inflates.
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

public final class ViewBrandButtonDarkBinding implements ViewBinding {
    /**
     * Holds the same object as brandButtonWrapper, because bind passes the cast root for both.
     */
    private final FrameLayout rootView;

    public final ProgressBar brandButtonProgress;

    public final View brandButtonSeparator;

    public final TextView brandButtonSubtext;

    public final TextView brandButtonText;

    public final FrameLayout brandButtonWrapper;

    private ViewBrandButtonDarkBinding(FrameLayout rootView, ProgressBar brandButtonProgress,
                                       View brandButtonSeparator, TextView brandButtonSubtext,
                                       TextView brandButtonText, FrameLayout brandButtonWrapper) {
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

    public static ViewBrandButtonDarkBinding inflate(LayoutInflater inflater) {
        // With no container, the root has no layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ViewBrandButtonDarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Attachment is done only by the branch below, so it never happens twice. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_brand_button_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBrandButtonDarkBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // id is assigned before each search, so a break leaves id set to the first missing view.
        // For example, if brand_button_progress exists but brand_button_separator does not, id
        // ends as R.id.brand_button_separator.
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

            // The wrapper is cast only after all four children are found, so a root of the wrong
            // type fails here with ClassCastException, not with the missing-view error.
            FrameLayout brandButtonWrapper = (FrameLayout) rootView;

            return new ViewBrandButtonDarkBinding((FrameLayout) rootView, brandButtonProgress,
                    brandButtonSeparator, brandButtonSubtext, brandButtonText, brandButtonWrapper);
        }
        // Reached only by a break. The numeric id is turned into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so every field of a returned instance is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
