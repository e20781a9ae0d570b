/*
 * Binds the fragment_tracking_prompt layout, rooted at a NestedScrollView, to eleven required
 * child views. bind searches for them one at a time in declaration order and stops at the first
 * one missing, throwing a NullPointerException that names that view's resource. Both inflate
 * overloads build the view tree first and then hand its root to bind, so no binding exists without
 * all eleven children.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.obrario.tracking.R;
import com.obrario.tracking.internal.ui.component.TrackingConsentsButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrackingPromptBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final TrackingConsentsButton acceptAllButton;
    public final TextView descriptionText;
    /**
     * Declared as a plain View, so bind accepts whatever view type carries this id, with no cast.
     */
    public final View divider;
    /**
     * Both guidelines are required by bind, so removing either from the layout makes bind throw.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final TrackingConsentsButton manageButton;
    public final TrackingConsentsButton onlyEssentialButton;
    public final SwitchCompat optOutConsentsSwitch;
    public final TrackingConsentsButton optOutSaveAndClose;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Private: instances come only from bind, after every field has been found non-null.
     */
    private FragmentTrackingPromptBinding(NestedScrollView rootView, TrackingConsentsButton acceptAllButton, TextView descriptionText, View divider, Guideline guidelineEnd, Guideline guidelineStart, TrackingConsentsButton manageButton, TrackingConsentsButton onlyEssentialButton, SwitchCompat optOutConsentsSwitch, TrackingConsentsButton optOutSaveAndClose, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.acceptAllButton = acceptAllButton;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.manageButton = manageButton;
        this.onlyEssentialButton = onlyEssentialButton;
        this.optOutConsentsSwitch = optOutConsentsSwitch;
        this.optOutSaveAndClose = optOutSaveAndClose;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static FragmentTrackingPromptBinding bind(View rootView) {
        // id starts as the first lookup's id, so if acceptAllButton is missing no else branch runs
        // and the throw reports acceptAllButton.
        int id = R.id.acceptAllButton;
        TrackingConsentsButton acceptAllButton = (TrackingConsentsButton) ViewBindings.findChildViewById(rootView, id);
        if (acceptAllButton != null) {
            int id2 = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (descriptionText != null) {
                int id3 = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id3);
                if (divider != null) {
                    int id4 = R.id.guidelineEnd;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id4);
                    if (guidelineEnd != null) {
                        int id5 = R.id.guidelineStart;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id5);
                        if (guidelineStart != null) {
                            int id6 = R.id.manageButton;
                            TrackingConsentsButton manageButton = (TrackingConsentsButton) ViewBindings.findChildViewById(rootView, id6);
                            if (manageButton != null) {
                                int id7 = R.id.onlyEssentialButton;
                                TrackingConsentsButton onlyEssentialButton = (TrackingConsentsButton) ViewBindings.findChildViewById(rootView, id7);
                                if (onlyEssentialButton != null) {
                                    int id8 = R.id.optOutConsentsSwitch;
                                    // A view with this id that is not a SwitchCompat fails with
                                    // ClassCastException here, not with the missing-view
                                    // exception.
                                    SwitchCompat optOutConsentsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id8);
                                    if (optOutConsentsSwitch != null) {
                                        int id9 = R.id.optOutSaveAndClose;
                                        TrackingConsentsButton optOutSaveAndClose = (TrackingConsentsButton) ViewBindings.findChildViewById(rootView, id9);
                                        if (optOutSaveAndClose != null) {
                                            int id10 = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id10);
                                            if (toolbar != null) {
                                                int id11 = R.id.toolbar_title;
                                                TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id11);
                                                if (toolbarTitle != null) {
                                                    // This line is reached only when all eleven lookups
                                                    // succeed; the root itself is cast here, so a root
                                                    // other than NestedScrollView throws
                                                    // ClassCastException.
                                                    return new FragmentTrackingPromptBinding((NestedScrollView) rootView, acceptAllButton, descriptionText, divider, guidelineEnd, guidelineStart, manageButton, onlyEssentialButton, optOutConsentsSwitch, optOutSaveAndClose, toolbar, toolbarTitle);
                                                }
                                                // Each else branch copies the failing step's id into
                                                // id before control falls through to the single
                                                // throw below.
                                                id = id11;
                                            } else {
                                                // Example: if the first nine views are found but
                                                // toolbar is not, id becomes id10 and the thrown
                                                // message names toolbar.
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
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentTrackingPromptBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are built and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentTrackingPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false, so inflate returns the layout root, which bind then checks;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_tracking_prompt, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that was passed to bind.
        return this.rootView;
    }
}
