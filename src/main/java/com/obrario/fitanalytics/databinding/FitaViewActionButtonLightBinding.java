/*
 * Gives typed access to the same action button parts as the dark binding (icon, label, subtext,
 * separator, completion and loading images, and an error area), but inflates the light-variant
 * layout resource. bind resolves ten required children under a ConstraintLayout root and throws if
 * any is absent. rootView and actionButtonWrapper both hold that root, so they refer to one
 * object.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obrario.fitanalytics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FitaViewActionButtonLightBinding implements ViewBinding {
    /**
     * Not a separate child view: bind stores the root here as well as in rootView.
     */
    public final ConstraintLayout actionButtonWrapper;
    public final ImageView buttonIcon;
    public final TextView buttonLabel;
    public final View buttonSeparator;
    public final TextView buttonSubtext;
    public final ImageView completedIcon;
    public final ImageView errorIcon;
    public final TextView errorText;
    /**
     * A ConstraintLayout Group that sets visibility and elevation for the views it references
     * rather than containing them; it is still a required id in bind.
     */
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
     * The ten lookups run from buttonIcon to loadingBar, and id always holds the id being searched
     * for. So if, say, only errorWrapper is missing, id equals R.id.errorWrapper when the throw
     * below builds its message.
     */
    public static FitaViewActionButtonLightBinding bind(View view) {
        // Cast before any lookup, so a root of another type fails with ClassCastException before
        // any child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.buttonIcon;
        // Each typed lookup casts before its null check, so a view with the right id but the wrong
        // class throws ClassCastException rather than the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.buttonLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.buttonSeparator;
                View separator = ViewBindings.findChildViewById(view, id);
                if (separator != null) {
                    id = R.id.buttonSubtext;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.completedIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.errorIcon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = R.id.errorText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.errorView;
                                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                                    if (group != null) {
                                        id = R.id.errorWrapper;
                                        View wrapper = ViewBindings.findChildViewById(view, id);
                                        if (wrapper != null) {
                                            id = R.id.loadingBar;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView4 != null) {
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
        // Thrown as NullPointerException with the resource name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaViewActionButtonLightBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the layout root itself is returned and bound; it is added
     * to viewGroup only when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static FitaViewActionButtonLightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__view_action_button_light, viewGroup, false);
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
