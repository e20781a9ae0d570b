/*
 * Binds the view_tracking_consents_button layout, whose ConstraintLayout root serves both as
 * getRoot() and as trackingConsentsButtonWrapper. bind looks up twelve required children in field
 * order, from buttonExtension to loadingBar, and throws a NullPointerException naming the first
 * one absent. The wrapper needs no lookup because it is the root. The inflate overloads create the
 * tree and route its root through bind, so every binding has all twelve children set.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTrackingConsentsButtonBinding implements ViewBinding {
    /**
     * The ImageView, TextView and Group fields are cast after lookup, so a view of another type
     * under the same id throws ClassCastException.
     */
    public final ImageView buttonExtension;
    public final ImageView buttonIcon;
    public final TextView buttonLabel;
    /**
     * Typed as a plain View, like errorWrapper, so any view class is accepted for this id.
     */
    public final View buttonSeparator;
    public final TextView buttonSubLabel;
    public final ImageView completedIcon;
    public final ImageView errorIcon;
    public final TextView errorText;
    /**
     * A ConstraintLayout Group, which references other views by id; bind still requires it to
     * exist as a child of the root.
     */
    public final Group errorView;
    public final View errorWrapper;
    public final ImageView icon;
    public final ImageView loadingBar;
    /**
     * Holds the same object as trackingConsentsButtonWrapper; both are set from one cast in bind.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout trackingConsentsButtonWrapper;

    /**
     * Private; bind is its only caller and passes the root twice, once as rootView and once as the
     * wrapper.
     */
    private ViewTrackingConsentsButtonBinding(ConstraintLayout rootView, ImageView buttonExtension, ImageView buttonIcon, TextView buttonLabel, View buttonSeparator, TextView buttonSubLabel, ImageView completedIcon, ImageView errorIcon, TextView errorText, Group errorView, View errorWrapper, ImageView icon, ImageView loadingBar, ConstraintLayout trackingConsentsButtonWrapper) {
        this.rootView = rootView;
        this.buttonExtension = buttonExtension;
        this.buttonIcon = buttonIcon;
        this.buttonLabel = buttonLabel;
        this.buttonSeparator = buttonSeparator;
        this.buttonSubLabel = buttonSubLabel;
        this.completedIcon = completedIcon;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.errorView = errorView;
        this.errorWrapper = errorWrapper;
        this.icon = icon;
        this.loadingBar = loadingBar;
        this.trackingConsentsButtonWrapper = trackingConsentsButtonWrapper;
    }

    public static ViewTrackingConsentsButtonBinding bind(View rootView) {
        // id begins as buttonExtension's id, which is what the throw reports when that first
        // lookup fails.
        int id = R.id.buttonExtension;
        ImageView buttonExtension = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonExtension != null) {
            int id2 = R.id.buttonIcon;
            ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (buttonIcon != null) {
                int id3 = R.id.buttonLabel;
                TextView buttonLabel = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (buttonLabel != null) {
                    int id4 = R.id.buttonSeparator;
                    View buttonSeparator = ViewBindings.findChildViewById(rootView, id4);
                    if (buttonSeparator != null) {
                        int id5 = R.id.buttonSubLabel;
                        TextView buttonSubLabel = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (buttonSubLabel != null) {
                            int id6 = R.id.completedIcon;
                            ImageView completedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (completedIcon != null) {
                                int id7 = R.id.errorIcon;
                                ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id7);
                                if (errorIcon != null) {
                                    int id8 = R.id.errorText;
                                    TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (errorText != null) {
                                        int id9 = R.id.errorView;
                                        // The Group is looked up like the other children, so a
                                        // missing Group fails the whole bind.
                                        Group errorView = (Group) ViewBindings.findChildViewById(rootView, id9);
                                        if (errorView != null) {
                                            int id10 = R.id.errorWrapper;
                                            View errorWrapper = ViewBindings.findChildViewById(rootView, id10);
                                            if (errorWrapper != null) {
                                                int id11 = R.id.icon;
                                                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id11);
                                                if (icon != null) {
                                                    int id12 = R.id.loadingBar;
                                                    ImageView loadingBar = (ImageView) ViewBindings.findChildViewById(rootView, id12);
                                                    // The root is cast only after all twelve lookups
                                                    // succeed, so a layout missing a child never reaches
                                                    // the cast.
                                                    if (loadingBar != null) {
                                                        // The root layout is also the button wrapper
                                                        ConstraintLayout trackingConsentsButtonWrapper = (ConstraintLayout) rootView;
                                                        // Because the same reference is passed twice,
                                                        // changes made through the wrapper field, such as
                                                        // padding or background, act on getRoot().
                                                        return new ViewTrackingConsentsButtonBinding(trackingConsentsButtonWrapper, buttonExtension, buttonIcon, buttonLabel, buttonSeparator, buttonSubLabel, completedIcon, errorIcon, errorText, errorView, errorWrapper, icon, loadingBar, trackingConsentsButtonWrapper);
                                                    }
                                                    // Each else branch records the failing step's id
                                                    // before reaching the single throw.
                                                    id = id12;
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    // Example: if buttonExtension and buttonIcon are found but buttonLabel is
                    // missing, id becomes id3, so the message ends with buttonLabel's resource
                    // name.
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The message carries the full package:type/name resource string from getResourceName, not
        // the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewTrackingConsentsButtonBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout attributes get no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ViewTrackingConsentsButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own ConstraintLayout
        // rather than parent, so bind sees the right view.
        View root = inflater.inflate(R.layout.view_tracking_consents_button, parent, false);
        // Attaching is done by hand and needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance as trackingConsentsButtonWrapper.
        return this.rootView;
    }
}
