package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obrario.fitanalytics.R_2;

import e1.a_2;
import e1.b_2;

/**
 * actionButtonWrapper is not found by id. It is the root ConstraintLayout, the same object as
 * rootView.
 */
public final class FitaViewActionButtonLightBinding implements a_2 {
    public final ConstraintLayout actionButtonWrapper;
    public final ImageView buttonIcon;
    public final TextView buttonLabel;
    public final View buttonSeparator;
    public final TextView buttonSubtext;
    public final ImageView completedIcon;
    public final ImageView errorIcon;
    public final TextView errorText;
    public final Group errorView;
    public final View errorWrapper;
    public final ImageView loadingBar;
    private final ConstraintLayout rootView;

    private FitaViewActionButtonLightBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, View view, TextView textView2, ImageView imageView2, ImageView imageView3, TextView textView3, Group group, View view2, ImageView imageView4) {
        rootView = constraintLayout;
        actionButtonWrapper = constraintLayout2;
        buttonIcon = imageView;
        buttonLabel = textView;
        buttonSeparator = view;
        buttonSubtext = textView2;
        completedIcon = imageView2;
        errorIcon = imageView3;
        errorText = textView3;
        errorView = group;
        errorWrapper = view2;
        loadingBar = imageView4;
    }

    /**
     * The root cast runs first, before any child lookup, so a wrong root type fails with
     * ClassCastException even when every child is present. All ten children are required, and id
     * is set before each lookup so a failure names the exact view.
     */
    public static FitaViewActionButtonLightBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R_2.id.buttonIcon;
        ImageView imageView = (ImageView) b_2.a(view, id);
        if (imageView != null) {
            id = R_2.id.buttonLabel;
            TextView textView = (TextView) b_2.a(view, id);
            if (textView != null) {
                id = R_2.id.buttonSeparator;
                View separator = b_2.a(view, id);
                if (separator != null) {
                    id = R_2.id.buttonSubtext;
                    TextView textView2 = (TextView) b_2.a(view, id);
                    if (textView2 != null) {
                        id = R_2.id.completedIcon;
                        ImageView imageView2 = (ImageView) b_2.a(view, id);
                        if (imageView2 != null) {
                            id = R_2.id.errorIcon;
                            ImageView imageView3 = (ImageView) b_2.a(view, id);
                            if (imageView3 != null) {
                                id = R_2.id.errorText;
                                TextView textView3 = (TextView) b_2.a(view, id);
                                if (textView3 != null) {
                                    id = R_2.id.errorView;
                                    Group group = (Group) b_2.a(view, id);
                                    if (group != null) {
                                        id = R_2.id.errorWrapper;
                                        View wrapper = b_2.a(view, id);
                                        if (wrapper != null) {
                                            id = R_2.id.loadingBar;
                                            ImageView imageView4 = (ImageView) b_2.a(view, id);
                                            if (imageView4 != null) {
                                                // The same root object fills both rootView and
                                                // actionButtonWrapper.
                                                return new FitaViewActionButtonLightBinding(constraintLayout, constraintLayout, imageView, textView, separator, textView2, imageView2, imageView3, textView3, group, wrapper, imageView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaViewActionButtonLightBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup lets the root get the parent's layout params, and attachToRoot false makes
     * inflate return the root itself. A null viewGroup with attachToParent true throws in addView.
     */
    public static FitaViewActionButtonLightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R_2.layout.fita__view_action_button_light, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.a_2
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
