/*
 * Binds the viewtag_tracking_category layout, rooted at a ConstraintLayout, to seven required
 * children: four text views, a switch and two LinearLayouts. bind looks them up one by one in
 * field order and throws a NullPointerException naming the first missing view. Both inflate
 * overloads build the tree and pass its root through bind.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagTrackingCategoryBinding implements ViewBinding {
    public final TextView alwaysActiveText;
    public final SwitchCompat consentSwitch;
    public final TextView descriptionText;
    public final TextView headerText;
    public final LinearLayout switchLayout;
    public final LinearLayout textContainerLayout;
    /**
     * Private and reached through getRoot(), which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ViewtagTrackingCategoryBinding(ConstraintLayout rootView, TextView alwaysActiveText, SwitchCompat consentSwitch, TextView descriptionText, TextView headerText, LinearLayout switchLayout, LinearLayout textContainerLayout, TextView titleText) {
        this.rootView = rootView;
        this.alwaysActiveText = alwaysActiveText;
        this.consentSwitch = consentSwitch;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.switchLayout = switchLayout;
        this.textContainerLayout = textContainerLayout;
        this.titleText = titleText;
    }

    public static ViewtagTrackingCategoryBinding bind(View rootView) {
        // id is preset to the first lookup's id, so a missing alwaysActiveText reaches the throw
        // without any else branch running.
        int id = R.id.alwaysActiveText;
        TextView alwaysActiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (alwaysActiveText != null) {
            int id2 = R.id.consentSwitch;
            // A view with this id that is not a SwitchCompat throws ClassCastException instead of
            // the missing-view exception.
            SwitchCompat consentSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id2);
            if (consentSwitch != null) {
                int id3 = R.id.descriptionText;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (descriptionText != null) {
                    int id4 = R.id.headerText;
                    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (headerText != null) {
                        int id5 = R.id.switchLayout;
                        LinearLayout switchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id5);
                        if (switchLayout != null) {
                            int id6 = R.id.textContainerLayout;
                            LinearLayout textContainerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id6);
                            if (textContainerLayout != null) {
                                int id7 = R.id.titleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (titleText != null) {
                                    // The root is cast only after all seven children are found; a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException.
                                    return new ViewtagTrackingCategoryBinding((ConstraintLayout) rootView, alwaysActiveText, consentSwitch, descriptionText, headerText, switchLayout, textContainerLayout, titleText);
                                }
                                // Each else branch assigns the failing step's id before control
                                // falls through to the shared throw.
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        // Example: if the first three views are found but headerText is missing,
                        // id becomes id4 and the message names headerText's resource.
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName expands the numeric id to its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewtagTrackingCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewtagTrackingCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns this layout's root, not parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.viewtag_tracking_category, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
