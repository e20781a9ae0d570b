/*
 * Binds the view_logo_image_light layout, whose root is itself an ImageView with no children to
 * look up, so bind only checks for null and casts. ViewBlockingOnBoardingBinding also uses it to
 * wrap its included logo view.
 */
package com.dranelix.android.blocking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.blocking.R;

public final class ViewLogoImageLightBinding implements ViewBinding {

    private final ImageView rootView;

    private ViewLogoImageLightBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ViewLogoImageLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLogoImageLightBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_logo_image_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLogoImageLightBinding bind(View rootView) {
        // There are no child lookups here to fail, so a null root is rejected explicitly with a
        // message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not an ImageView.
        return new ViewLogoImageLightBinding((ImageView) rootView);
    }
}
