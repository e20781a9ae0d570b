/*
 * Binds the error layout: a button, an icon and a title under a ConstraintLayout root. bind
 * requires all three children and throws naming the first one missing, while inflate produces the
 * root and delegates to bind.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrario.fitanalytics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FitaViewErrorBinding implements ViewBinding {
    public final Button errorButton;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    /**
     * Not a separate child: bind passes the root ConstraintLayout here, so it is the same object
     * getRoot returns.
     */
    public final ConstraintLayout profileViewFlipper;
    private final ConstraintLayout rootView;

    private FitaViewErrorBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView, ConstraintLayout constraintLayout2) {
        rootView = constraintLayout;
        errorButton = button;
        errorIcon = imageView;
        errorTitle = textView;
        profileViewFlipper = constraintLayout2;
    }

    /**
     * Lookups run error_button, error_icon, error_title; a missing icon, for example, leaves id at
     * R.id.error_icon, which the thrown message then names.
     */
    public static FitaViewErrorBinding bind(View view) {
        int id = R.id.error_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.error_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.error_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast only after all three children resolve, so a wrong root type
                    // appears as ClassCastException rather than a missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new FitaViewErrorBinding(constraintLayout, button, imageView, textView, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaViewErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the root is returned, then attaches it by hand only when
     * attachToParent is true.
     */
    public static FitaViewErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__view_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
