/*
 * Binds the action button layout to typed final fields for its label, subtext, separator, icons,
 * error text, error group, error wrapper and loading image. Either inflate overload creates the
 * layout and passes its root to bind. bind first treats the root itself as the button wrapper. It
 * then looks up ten children in a fixed order, fails on the first one missing, and passes
 * everything to the private constructor. The wrapper and getRoot refer to the same
 * ConstraintLayout.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewActionButtonBinding implements ViewBinding {
    /**
     * Holds the same object as actionButtonWrapper, since bind derives both from the view it
     * received.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout actionButtonWrapper;

    public final ImageView buttonIcon;

    public final TextView buttonLabel;

    public final View buttonSeparator;

    public final TextView buttonSubtext;

    public final ImageView completedIcon;

    public final ImageView errorIcon;

    public final TextView errorText;

    /**
     * A ConstraintLayout Group, which can change the visibility of the views it references as a
     * unit.
     */
    public final Group errorView;

    public final View errorWrapper;

    public final ImageView loadingBar;

    private ViewActionButtonBinding(ConstraintLayout rootView,
                                    ConstraintLayout actionButtonWrapper, ImageView buttonIcon,
                                    TextView buttonLabel, View buttonSeparator, TextView buttonSubtext,
                                    ImageView completedIcon, ImageView errorIcon, TextView errorText,
                                    Group errorView, View errorWrapper, ImageView loadingBar) {
        this.rootView = rootView;
        this.actionButtonWrapper = actionButtonWrapper;
        this.buttonIcon = buttonIcon;
        this.buttonLabel = buttonLabel;
        this.buttonSeparator = buttonSeparator;
        this.buttonSubtext = buttonSubtext;
        this.completedIcon = completedIcon;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.errorView = errorView;
        this.errorWrapper = errorWrapper;
        this.loadingBar = loadingBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is also the actionButtonWrapper.
        return rootView;
    }

    public static ViewActionButtonBinding inflate(LayoutInflater inflater) {
        // Inflates without a container, so the root has no layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ViewActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout params, and the view is added below at most once. If
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewActionButtonBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Every lookup sets id before searching, so a break leaves id naming the first missing
        // view in this order. For example, if buttonIcon, buttonLabel and buttonSeparator are
        // found but buttonSubtext is not, id ends as R.id.buttonSubtext and the six later lookups
        // never run.
        missingId: {
            // This cast comes before any lookup and before id is assigned. A root that is not a
            // ConstraintLayout throws ClassCastException immediately, and the missing-view path is
            // never reached.
            ConstraintLayout actionButtonWrapper = (ConstraintLayout) rootView;

            id = R.id.buttonIcon;
            ImageView buttonIcon = rootView.findViewById(id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.buttonLabel;
            TextView buttonLabel = rootView.findViewById(id);
            if (buttonLabel == null) {
                break missingId;
            }

            id = R.id.buttonSeparator;
            View buttonSeparator = rootView.findViewById(id);
            if (buttonSeparator == null) {
                break missingId;
            }

            id = R.id.buttonSubtext;
            TextView buttonSubtext = rootView.findViewById(id);
            if (buttonSubtext == null) {
                break missingId;
            }

            id = R.id.completedIcon;
            ImageView completedIcon = rootView.findViewById(id);
            if (completedIcon == null) {
                break missingId;
            }

            id = R.id.errorIcon;
            ImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.errorView;
            // The result is assigned to a Group. A view with this id but of another class throws
            // ClassCastException rather than the missing-view error.
            Group errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.errorWrapper;
            View errorWrapper = rootView.findViewById(id);
            if (errorWrapper == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ImageView loadingBar = rootView.findViewById(id);
            if (loadingBar == null) {
                break missingId;
            }

            // Passes the same root twice, once as the root and once as actionButtonWrapper.
            return new ViewActionButtonBinding((ConstraintLayout) rootView, actionButtonWrapper,
                    buttonIcon, buttonLabel, buttonSeparator, buttonSubtext, completedIcon,
                    errorIcon, errorText, errorView, errorWrapper, loadingBar);
        }
        // Reached only by a break. getResourceName turns the id into a name of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a binding with null fields, so every field of a returned
        // instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
